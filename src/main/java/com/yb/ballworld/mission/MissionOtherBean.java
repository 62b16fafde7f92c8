/*
 * Mutable bean of three strings, the user id and the two links, each with a getter and setter and
 * no check that a link is well formed.
 */
package com.yb.ballworld.mission;

/**
 * Gson bean; the code reads none of its fields.
 * The user's invitation link, short and full.
 */
public class MissionOtherBean {

    private String userId;
    private String shortUrl;
    private String url;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
