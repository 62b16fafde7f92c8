/*
 * Plain holder for the verification answer, with one getter and setter per field and no checks or
 * defaults.
 */
package com.yb.ballworld.common.data.bean;

/**
 * Real-name verification status.
 */
public class CheckAuthRes {

    /**
     * Kept as a raw int; this class names none of its values.
     */
    private int status;
    private String realName;
    private String idCard; // masked
    private String reason; // why it was refused

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
