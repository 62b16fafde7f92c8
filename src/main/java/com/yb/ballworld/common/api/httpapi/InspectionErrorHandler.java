package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.LifecycleCallback;

/**
 * Bridges the OnError interface for the inspection request to LiveHttpApi.onInspectionError,
 * passing the held LifecycleCallback along.
 */
public final class InspectionErrorHandler implements OnError {
    private final LifecycleCallback callback;
    public InspectionErrorHandler(LifecycleCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onInspectionError(callback,errorInfo);
    }
}
