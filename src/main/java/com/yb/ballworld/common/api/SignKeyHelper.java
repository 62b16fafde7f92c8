/*
 * An eager singleton that writes through SpUtil under two fixed keys: the whole SignKeyData as
 * Gson JSON, and the app id as plain text. Only the app id can be read back, and it is an empty
 * string before any save.
 */
package com.yb.ballworld.common.api;

import com.google.gson.Gson;
import com.yb.ballworld.common.utils.SpUtil;

/**
 * Keeps the signing key and its app id (the IM app key) across starts.
 */
public final class SignKeyHelper {
    private static final SignKeyHelper INSTANCE = new SignKeyHelper();

    private SignKeyHelper() {
    }

    public static SignKeyHelper getInstance() {
        return INSTANCE;
    }

    public void saveSignKey(SignKeyData data) {
        SpUtil.put("SIGN_KEY_DATA", new Gson().toJson(data));
    }

    public void saveSignKeyAppId(String appId) {
        SpUtil.put("SIGN_KEY_APP_ID", appId);
    }

    public String getSignKeyAppId() {
        return SpUtil.getString("SIGN_KEY_APP_ID", "");
    }
}
