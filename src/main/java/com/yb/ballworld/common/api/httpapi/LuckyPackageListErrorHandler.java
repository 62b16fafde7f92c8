package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * Bridges the OnError interface for sending a lucky package to
 * LiveHttpApi.onSendLuckyPackageError, passing the held ScopeCallback along.
 */
public final class LuckyPackageListErrorHandler implements OnError {
    private final ScopeCallback callback;
    public LuckyPackageListErrorHandler(ScopeCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onSendLuckyPackageError(callback,errorInfo);
    }
}
