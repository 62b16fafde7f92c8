package com.yb.ballworld.common.api.httpapi;

import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;

/**
 * Bridges the OnError interface for the block-user request to
 * LiveHttpApi.onBlockUserError, passing the held ScopeCallback along.
 */
public final class BlockUserErrorHandler implements OnError {
    private final ScopeCallback callback;
    public BlockUserErrorHandler(ScopeCallback callback) {
        this.callback=callback;
    }
    @Override
    public final void onError(ErrorInfo errorInfo)throws Exception {
        LiveHttpApi.onBlockUserError(callback,errorInfo);
    }
}
