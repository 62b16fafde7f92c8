/*
 * Reads the video key from the resource config on every call, so it always reflects the config
 * last loaded; nothing is cached here.
 */
package com.yb.ballworld.baselib.constant;

import com.yb.ballworld.common.api.ResourceConfigApi;

/**
 * App settings that come from the server's resource config.
 */
public class BaseAppConfig {

    /**
     * The video partner's app key, as the resource config delivers it ("" until it has).
     */
    public static String getNo2VideoKEY() {
        return ResourceConfigApi.getNewResourceConfig().getNo2VideoAppkey();
    }
}
