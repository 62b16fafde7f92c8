/*
 * Plain holder with a getter and setter per field and no logic.
 */
package com.yb.ballworld.common.im.entity;

/**
 * Result of the chat text check.
 * The text as it may be sent (sensitive words masked), the check's status and its reason.
 */
public class MsgCheckResult {

    /**
     * Send this text rather than what the user typed, because the two may differ.
     */
    private String content;
    /**
     * A raw int; no status values are named here.
     */
    private int status;
    private String reason;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
