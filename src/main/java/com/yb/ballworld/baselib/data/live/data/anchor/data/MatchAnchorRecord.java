/*
 * Holds one anchor's record for a match as a plain bean, with a getter and setter per field and no
 * logic between them. Any field the setter never received stays null.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * An anchor's record for a match.
 */
public class MatchAnchorRecord {

    /**
     * The live record, as the room detail calls take it.
     */
    private String recordId;
    /**
     * The anchor and the match are held as separate string ids beside the record id. Nothing in
     * this class checks that they agree with the record.
     */
    private String anchorId;
    private String matchId;
    private String nickName;
    private String headImg;
    private String title;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
