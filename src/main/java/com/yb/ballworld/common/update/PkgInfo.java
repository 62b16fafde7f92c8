/*
 * Read-only holder with no setters or constructor, so its four fields are filled only by
 * reflection, such as a JSON parser; unset ones read null.
 */
package com.yb.ballworld.common.update;

/**
 * An app version offered for update, as the server describes it.
 */
public class PkgInfo {
    private String version;
    private String msg;
    private String title;
    private String officialUrl;

    public String getVersion() {
        return version;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }
}
