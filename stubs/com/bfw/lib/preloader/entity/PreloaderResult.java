// Stand-in for the in-house preloader library's result (not served by any registry): the data a
// preloaded request gave, or its error code and message.
package com.bfw.lib.preloader.entity;

public class PreloaderResult<T> {
    private final boolean succeed;
    private final T data;
    private final int code;
    private final String msg;

    public PreloaderResult(boolean succeed, T data, int code, String msg) {
        this.succeed = succeed;
        this.data = data;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
