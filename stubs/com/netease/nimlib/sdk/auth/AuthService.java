// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * NetEase NIM SDK stand-in: login accepts any account with a non-empty token (code 302, account
 * and token mismatch, otherwise).
 */
public class AuthService {
    private volatile String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return new InvocationFuture<>(302, null);
        }
        account = info.getAccount();
        return new InvocationFuture<>(0, info);
    }

    public void logout() {
        account = null;
    }

    /** The logged-in account, null when logged out. */
    public String getAccount() {
        return account;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
