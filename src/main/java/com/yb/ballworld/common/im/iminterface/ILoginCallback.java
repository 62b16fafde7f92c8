/*
 * Login outcome listener: two strings on success, an int code on failure.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of an IM login.
 */
public interface ILoginCallback {
    void onSuccess(String uid, String accountId);

    void onFail(int errorCode);
}
