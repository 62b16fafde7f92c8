/*
 * Holds the fields of one live-start or refusal notice. The same class serves both push types, so
 * nothing here tells them apart, and the caller goes by the message type it arrived with.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's live start / refusal push (types 6 and 7).
 * The anchor, the live title and the notice text.
 */
public class LiveBroadcastMsg {

    private String anchorId;
    private String nickName;
    private String headImg; // avatar URL
    private String liveTitle;
    /**
     * The notice text is kept apart from liveTitle, so either one can be null without affecting
     * the other.
     */
    private String content;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
