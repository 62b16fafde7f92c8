/*
 * Static visibility checks for the home page and its sections. The page itself and the match
 * library are looked up by id through isShowById, while info, community and micro-video delegate
 * to their own config classes.
 */
package com.yb.ballworld.config.index;

import com.yb.ballworld.config.BaseConfig;
import com.yb.ballworld.config.ConfigId;

/**
 * 首页
 */
public class IndexConfig extends BaseConfig {
    public static boolean isShow() {
        return isShowById(ConfigId.getIndex());
    }

    public static boolean isShowInfo() {
        return IndexInfoConfig.isShow();
    }

    public static boolean isShowCommunity() {
        return IndexCommunityConfig.isShow();
    }

    public static boolean isShowMicroVideo() {
        return IndexMicroVideoConfig.isShow();
    }

    public static boolean isShowMatchLib() {
        return isShowById(ConfigId.getIndexMatchLib());
    }

}
