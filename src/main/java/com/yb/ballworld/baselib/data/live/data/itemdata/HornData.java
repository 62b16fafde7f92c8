/*
 * Holds one page of HornBean entries with its total, page number and page size, as plain
 * accessors.
 */
package com.yb.ballworld.baselib.data.live.data.itemdata;

import com.yb.ballworld.baselib.data.live.HornBean;

import java.util.List;

/**
 * The user's horns in the backpack.
 */
public class HornData {

    private List<HornBean> list;
    private int total;
    /**
     * This paging field is named pageNum, unlike pageNo in NotificationEntity, so the two pages
     * are read through different accessors.
     */
    private int pageNum;
    private int pageSize;

    public List<HornBean> getList() {
        return list;
    }

    public void setList(List<HornBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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
}
