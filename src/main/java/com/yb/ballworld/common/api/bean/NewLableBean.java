/*
 * A plain data holder with a getter and a setter for each field and no other logic.
 */
package com.yb.ballworld.common.api.bean;

/**
 * A news label from the new-label list.
 * Named as the news tabs (TabEntity) and the tags (IndexLableLetterBean) name theirs.
 */
public class NewLableBean {

    /**
     * The label's own id, separate from referId, which names what the label stands for.
     */
    private String id;
    private String lable; // the label text
    /**
     * A raw int code; no constants for its values are defined here.
     */
    private int lableType;
    private String picUrl;
    private String referId; // the team, league or player it stands for

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public int getLableType() {
        return lableType;
    }

    public void setLableType(int lableType) {
        this.lableType = lableType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }
}
