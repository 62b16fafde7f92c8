/*
 * Implemented by the lifecycle-bound, scope-bound and main-thread callback bases in this package.
 */
package com.yb.ballworld.common.callback;

/**
 * The result of a request: the parsed value, or the error code and message.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailed(int errCode, String errMsg);
}
