/*
 * Holds one page of the hot anchor list together with its paging numbers. The numbers are ints
 * that read 0 when absent, so a missing total looks like an empty list.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import com.yb.ballworld.anchor.AnchorInfo;
import java.util.List;

/**
 * Live room data parsed from the server's response.
 * A page of the hot anchor list.
 */
public class AnchorResponse {

    private List<AnchorInfo> list;
    /**
     * pageNum, pageSize and total are stored as received; nothing here checks that list.size() is
     * at most pageSize.
     */
    private int pageNum;
    private int pageSize;
    private int total;

    public List<AnchorInfo> getList() {
        return list;
    }

    public void setList(List<AnchorInfo> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
