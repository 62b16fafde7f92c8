// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk;

/**
 * NetEase NIM SDK stand-in: the result of one request.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
