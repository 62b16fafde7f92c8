/*
 * Carries one VIP-opening push for display in the room; every field is a plain string filled from
 * the push or the setters with no checks, so a key the push leaves out stays null.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's VIP opening push (type 2).
 * Who opened which nobility (as getNobilityOpen sends it) in which anchor's room.
 */
public class VipOpenEmperor {

    /**
     * The user who opened the nobility, not the anchor, whose id is in anchorId.
     */
    private String userId;
    private String nickName;
    private String headImg; // avatar URL
    private String anchorId;
    private String nobilityId;
    private String nobilityName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(String nobilityId) {
        this.nobilityId = nobilityId;
    }

    public String getNobilityName() {
        return nobilityName;
    }

    public void setNobilityName(String nobilityName) {
        this.nobilityName = nobilityName;
    }
}
