/*
 * Describes a live room's interactive ad: a hidden flag, an id, a title, an image URL and a link.
 * Its accessors are pass-throughs.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The interactive ad of a live room.
 */
public class LiveAd {

    /**
     * This is false by default, so an ad whose flag was never set reads as shown.
     */
    private boolean hidden;
    private String id;
    private String title;
    private String imgUrl;
    private String jumpUrl; // opened when the ad is tapped

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
