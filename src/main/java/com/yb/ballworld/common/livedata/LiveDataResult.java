/*
 * Mutable result holder: setData marks success and clears any error, while setError marks failure.
 * A new instance reads as not successful until setData runs.
 */
package com.yb.ballworld.common.livedata;

/**
 * One result carried by LiveDataWrap: data on success, or an error code and message, with an
 * optional tag from the caller.
 */
public class LiveDataResult<T> {
    private T data;
    private Object tag;
    private boolean successed;
    private int errorCode;
    private String errorMsg;

    public void setData(T data) {
        this.data = data;
        this.successed = true;
        this.errorCode = 0;
        this.errorMsg = null;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Leaves data and tag untouched, so a result that fails after a success still returns the
     * earlier data.
     */
    public void setError(int code, String errorMsg) {
        this.successed = false;
        this.errorCode = code;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public T getData() {
        return data;
    }
}
