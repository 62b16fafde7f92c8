/*
 * Contract for two opposite calls on the same int user id, each reporting back through the
 * ScopeCallback passed in.
 */
package com.yb.ballworld.routerApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * The information module's follow service, found through ARouter at "/INFORMATION/info_http_api_provider".
 */
public interface IInfoHttpAPIProvider extends IProvider {
    void followUser(int focusUserId, ScopeCallback callback);

    void unfollowUser(int focusUserId, ScopeCallback callback);
}
