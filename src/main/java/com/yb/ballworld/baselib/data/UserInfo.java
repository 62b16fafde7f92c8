/*
 * Read-only after parsing: there are no setters, so nothing here changes the fields. uid is a Long
 * and so reads null when absent, unlike isNewUser, which reads 0.
 */
package com.yb.ballworld.baselib.data;

/**
 * The logged-in user as the login answer gives it.
 */
public class UserInfo {
    private Long uid;
    private String userName;
    private String nickName;
    private String token;
    private String ticket;
    private String inviteUrl;
    private String img;
    private String areaNo;
    private String mobile;
    /**
     * An int flag; 0 when the answer omits it.
     */
    private int isNewUser;

    public Long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getImg() {
        return img;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsNewUser() {
        return isNewUser;
    }
}
