/*
 * Paged holder of a page number and size, a total count, and the PersonalInfo entries of that
 * page.
 */
package com.dq17.ballworld.user.data;

import com.yb.ballworld.information.data.PersonalInfo;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the users the user follows (getUserAttentionList).
 */
public class AttentionResponseData {

    private int pageNum;
    private int pageSize;
    /**
     * An int left unset stays 0, so an absent total and a total of zero look the same.
     */
    private int total;
    /**
     * Null until set; nothing here replaces it with an empty list, so check before iterating.
     */
    private List<PersonalInfo> list;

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

    public List<PersonalInfo> getList() {
        return list;
    }

    public void setList(List<PersonalInfo> list) {
        this.list = list;
    }
}
