/*
 * Describes one hot anchor card: the anchor, the room title and cover, the live type and a heat
 * count. It is a plain bean whose accessors only read and write its fields.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A hot anchor.
 */
public class AnchorHot {

    /**
     * This int is stored as given, and this class attaches no meaning to its values.
     */
    private int isGreenLive;
    private String anchorId;
    private String nickName;
    private String headImg; // avatar URL
    private String liveTitle;
    private String liveCover; // cover image URL
    private int liveType;
    /**
     * The heat is held as a long, so large counts fit without int overflow; an unset value reads
     * 0.
     */
    private long hotNum; // heat

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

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

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public long getHotNum() {
        return hotNum;
    }

    public void setHotNum(long hotNum) {
        this.hotNum = hotNum;
    }
}
