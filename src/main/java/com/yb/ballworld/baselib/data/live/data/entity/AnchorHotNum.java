/*
 * Ties a heat count to a live record id. The count is a long so large values fit, and it reads 0
 * if unset.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The heat (qz) count of a live record.
 */
public class AnchorHotNum {

    private String recordId;
    private long hotNum;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getHotNum() {
        return hotNum;
    }

    public void setHotNum(long hotNum) {
        this.hotNum = hotNum;
    }
}
