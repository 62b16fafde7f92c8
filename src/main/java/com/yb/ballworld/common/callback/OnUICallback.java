/*
 * Subclasses implement only the onUI methods; the ApiCallback methods compare the current looper
 * with the main one and either call straight through or post through one shared handler.
 */
package com.yb.ballworld.common.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the result to onUISuccess/onUIFailed on the main thread, from whatever thread it came.
 */
public abstract class OnUICallback<T> implements ApiCallback<T> {
    /**
     * Static, so every instance shares one handler; it names the main looper explicitly, so it can
     * be created from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onSuccess(T data) {
        // On the main thread the call is synchronous and onUISuccess finishes before onSuccess
        // returns; otherwise it runs later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onUISuccess(data);
        } else {
            MAIN.post(() -> onUISuccess(data));
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onUIFailed(errCode, errMsg);
        } else {
            MAIN.post(() -> onUIFailed(errCode, errMsg));
        }
    }

    public abstract void onUISuccess(T data);

    public abstract void onUIFailed(int errCode, String errMsg);
}
