/*
 * Holds the user's current nickname and avatar with a separate status flag for each, so the two
 * can be allowed or blocked independently.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The user's nickname and avatar, and whether each may still be changed (getUserNameStatus).
 */
public class UserNameAlterData {

    /**
     * A boxed Long, unlike the int fields, so an absent uid reads as null, and unboxing it into a
     * long without a check throws NullPointerException.
     */
    private Long uid;
    private String nickName;
    private String img;
    private int nickNameStatus;
    private int imgStatus;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNickNameStatus() {
        return nickNameStatus;
    }

    public void setNickNameStatus(int nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }
}
