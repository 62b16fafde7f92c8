package com.netease.nimlib.sdk;

/**
 * NetEase NIM SDK stand-in: the result of one request.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
