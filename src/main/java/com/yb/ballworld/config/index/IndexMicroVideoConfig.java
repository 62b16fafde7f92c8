/*
 * Asks the inherited isShowById about the id from ConfigId.getIndexMicroVideo and returns that
 * answer unchanged.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * The home page's MicroVideo tab switch.
 */
public class IndexMicroVideoConfig extends BaseConfig {
    public static boolean isShow() {
        return isShowById(ConfigId.getIndexMicroVideo());
    }
}
