/*
 * Immutable: both fields are final and set only by the constructor, so a result never changes
 * after it is built.
 */
package com.yb.ballworld.common.data.bean;

/**
 * An uploaded picture: its URL and the connectWay its caller gave.
 */
public class UploadResult {

    private final int connectWay;
    private final String imgUrl;

    public UploadResult(int connectWay, String imgUrl) {
        this.connectWay = connectWay;
        this.imgUrl = imgUrl;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
