package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.LifecycleCallback;

/**
 * Bridges the OnError interface for the user-prop request to LiveHttpApi.onUserPropError,
 * passing the held LifecycleCallback along.
 */
public final class UserPropErrorHandler implements OnError {
    private final LifecycleCallback callback;
    public UserPropErrorHandler(LifecycleCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onUserPropError(callback,errorInfo);
    }
}
