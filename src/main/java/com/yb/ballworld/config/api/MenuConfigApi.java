/*
 * Two GET requests for per-build configuration, each tagged with channel code, version name and
 * clientType 1. Each returns the raw response body as a String to its callback. getApiMap supplies
 * a path-to-description map that covers only the menu endpoint.
 */
package com.yb.ballworld.config.api;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.OnUICallback;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class MenuConfigApi extends BaseHttpApi {

    private final static String URL_MENU_SWITCH = "/qiutx-support/v2/support/menu/list";
    private final static String URL_VERSION_TIP = "/qiutx-support/version/get/isToast";

    /**
     * Builds a new map on every call, so a caller can modify it without affecting other callers;
     * URL_VERSION_TIP is not included.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(URL_MENU_SWITCH, "app更新菜单选择列表");
        return map;
    }

    /**
     * 获取app更新菜单信息
     *
     * @param callback 回调
     * @return Disposable
     */
    public Disposable getMenuSwitch(ApiCallback<String> callback) {
        return getApi(RxHttp.get(URL_MENU_SWITCH))
                .add("channelCode", AppUtils.getQtxChannel())
                .add("version", AppUtils.getVersionName())
                .add("clientType", 1)
                .asResponse(String.class)
                .subscribe(callback::onSuccess,
                    (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends the same three parameters as getMenuSwitch; only the path and the callback type
     * differ.
     */
    public Disposable getVersionTip(OnUICallback<String> callback) {
        return getApi(RxHttp.get(URL_VERSION_TIP))
                .add("channelCode", AppUtils.getQtxChannel())
                .add("version", AppUtils.getVersionName())
                .add("clientType", 1)
                .asResponse(String.class)
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

}
