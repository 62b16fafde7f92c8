/*
 * Fetches a per-channel permission switch from the backend and caches it in SpUtil under
 * "key_permission_" plus the channel from AppUtils.getQtxChannel(), next to a per-channel
 * "key_need_" flag for whether a permission dialog is needed; the static helpers read and write
 * these cached values without any network call.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.utils.SpUtil;

import rxhttp.RxHttp;

public class SplashHttpApi extends BaseHttpApi {

    private static final String CHANNEL_AUTHORITY_URL = "/qiutx-support/v1/app/getAppChannelAuthority";

    public void getPermissionSwitch() {
        getApi(RxHttp.get(getBaseUrl() + CHANNEL_AUTHORITY_URL))
                .asResponse(String.class)
                .subscribe(s -> {
                    String channelNo = AppUtils.getQtxChannel();
                    // Only the exact body "1" turns the switch on; any other body, including null,
                    // stores false.
                    if (s != null && "1".equals(s)) {
                        SpUtil.put("key_permission_" + channelNo, true);
                    } else {
                        SpUtil.put("key_permission_" + channelNo, false);
                    }
                }, (OnError) info -> {
                    // A failed request also stores false, so a network error turns the switch off
                    // for this channel.
                    SpUtil.put("key_permission_" + AppUtils.getQtxChannel(), false);
                });
    }

    public static boolean getPermissionSwitchCache() {
        // Returns false until getPermissionSwitch has stored a value for the current channel.
        return SpUtil.getBoolean("key_permission_" + AppUtils.getQtxChannel(), false);
    }

    public static boolean checkNeedPermissionDialog() {
        // Defaults to true, so the dialog counts as needed until setNeedPermissionDialog(false) is
        // called for this channel.
        return SpUtil.getBoolean("key_need_" + AppUtils.getQtxChannel(), true);
    }
    public static void setNeedPermissionDialog(boolean needDialog) {
        SpUtil.put("key_need_" + AppUtils.getQtxChannel(), needDialog);
    }

}
