/*
 * Passes the id from ConfigId.getIndexCommunity to the inherited isShowById and returns its answer
 * unchanged.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * The home page's Community tab switch.
 */
public class IndexCommunityConfig extends BaseConfig {
    public static boolean isShow() {
        return isShowById(ConfigId.getIndexCommunity());
    }
}
