/*
 * Plain holder of a user's id, invite code, invite count and commission.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The user's commission and invite count (getAccount).
 */
public class InviteBean {

    private String userId;
    /**
     * The commission stays text as received, unlike inviteCount, which is an int and reads 0 when
     * unset.
     */
    private String commission;
    private int inviteCount;
    /**
     * Only stored; nothing here checks its format.
     */
    private String inviteCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
