// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * NetEase NIM SDK stand-in: a request whose result reaches the callback set on it, on the main
 * thread. A failure is a NIM result code; 0 means success.
 */
public class InvocationFuture<T> {
    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Never calls onException here, which the SDK can call on an error.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
