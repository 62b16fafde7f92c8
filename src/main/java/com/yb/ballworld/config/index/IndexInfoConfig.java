/*
 * Returns whatever the inherited isShowById answers for the id that ConfigId.getIndexInfo gives.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * The home page's Info tab switch.
 */
public class IndexInfoConfig extends BaseConfig {
    public static boolean isShow() {
        return isShowById(ConfigId.getIndexInfo());
    }
}
