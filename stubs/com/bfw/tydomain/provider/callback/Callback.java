// Domain-provider SDK stand-in (not served): a result callback.
package com.bfw.tydomain.provider.callback;

public interface Callback<T> {
    void onCallback(T result);
}
