/*
 * Wraps a LiveData of LiveDataResult so callers push plain data, an error code with message, or
 * either with a tag, and observers receive one result object carrying whichever was set. Every
 * writer reuses the result already held, creating one only while the value is still null, and
 * changes it in place before dispatching. The post variants go through postValue and may be called
 * from any thread; the set variants use setValue and must run on the main thread. getData hands
 * back the data only from a successful result.
 */
package com.yb.ballworld.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * @param <T> call back data type
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {

    public void postData(T data) {
        // Because the held result is reused, a tag set by an earlier call stays on it when this
        // overload passes none.
        LiveDataResult<T> result = getValue();
        if (null == result) {
            result = new LiveDataResult<>();
        }
        result.setData(data);
        super.postValue(result);
    }

    public void postData(T data, Object tag) {
        LiveDataResult<T> result = getValue();
        if (null == result) {
            result = new LiveDataResult<>();
        }
        result.setTag(tag);
        result.setData(data);
        super.postValue(result);
    }

    public void setData(T data) {
        LiveDataResult<T> result = getValue();
        if (null == result) {
            result = new LiveDataResult<>();
        }
        result.setData(data);
        super.setValue(result);
    }

    public void setData(T data, Object tag) {
        LiveDataResult<T> result = getValue();
        if (null == result) {
            result = new LiveDataResult<>();
        }
        result.setTag(tag);
        result.setData(data);
        super.setValue(result);
    }

    public void postError(int code, String errorMsg) {
        LiveDataResult<T> error = getValue();
        if (null == error) {
            error = new LiveDataResult<>();
        }
        error.setError(code, errorMsg);
        super.postValue(error);
    }

    public void setError(int code, String errorMsg) {
        LiveDataResult<T> error = getValue();
        if (null == error) {
            error = new LiveDataResult<>();
        }
        error.setError(code, errorMsg);
        super.setValue(error);
    }

    public void setError(int code, String errorMsg, Object tag) {
        LiveDataResult<T> error = getValue();
        if (null == error) {
            error = new LiveDataResult<>();
        }
        error.setTag(tag);
        error.setError(code, errorMsg);
        super.setValue(error);
    }

    public T getData() {
        LiveDataResult<T> result = getValue();
        if (null != result && result.isSuccessed()) {
            return result.getData();
        }
        return null;
    }

}
