package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * Bridges the OnError interface for the user-wealth request to
 * LiveHttpApi.onUserWealthError, passing the held ScopeCallback along.
 */
public final class UserWealthErrorHandler implements OnError {
    private final ScopeCallback callback;
    public UserWealthErrorHandler(ScopeCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onUserWealthError(callback,errorInfo);
    }
}
