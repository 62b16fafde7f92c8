/*
 * Carries one user's new wealth level, with the nickname kept beside the id for display.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's wealth level change push (type 4).
 * The user and the new wealth level.
 */
public class LiveWealthLevel {

    private String userId;
    private String nickName;
    /**
     * No range check is made; the level is stored as given and reads 0 if the push leaves it out.
     */
    private int wealthLevel;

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

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
