package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * Bridges the OnError interface for the notification list to
 * LiveHttpApi.onNotificationListError, passing the held ScopeCallback along.
 */
public final class NotificationListErrorHandler implements OnError {
    private final ScopeCallback callback;
    public NotificationListErrorHandler(ScopeCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onNotificationListError(callback,errorInfo);
    }
}
