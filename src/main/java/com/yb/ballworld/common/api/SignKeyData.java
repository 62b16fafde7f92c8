/*
 * Has getters but no setters. SignKeyHelper stores the object as JSON through Gson. toString
 * prints both fields, including the public key.
 */
package com.yb.ballworld.common.api;

/**
 * The signing public key and the app id it belongs to.
 */
public class SignKeyData {
    private String appId;
    private String publicKey;

    public String getAppId() {
        return appId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public String toString() {
        return "SignKeyData{appId='" + appId + "', publicKey='" + publicKey + "'}";
    }
}
