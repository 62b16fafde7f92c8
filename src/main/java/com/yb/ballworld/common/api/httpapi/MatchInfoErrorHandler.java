package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.LifecycleCallback;

/**
 * Bridges the OnError interface for the match-info request to LiveHttpApi.onMatchInfoError,
 * passing the held LifecycleCallback along.
 */
public final class MatchInfoErrorHandler implements OnError {
    private final LifecycleCallback callback;
    public MatchInfoErrorHandler(LifecycleCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onMatchInfoError(callback,errorInfo);
    }
}
