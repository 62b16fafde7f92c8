/*
 * Holds one page of wallet flows for a single year and month. It uses the same WalletRecordDetail
 * rows as WallSpendData, plus the year and month that the page belongs to.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the wallet's flows of a month (getWalletFlow).
 */
public class WalletFlowV1 {

    private int year;
    /**
     * Stored as given with no range check, so 0 or 13 is kept; this class does not fix whether
     * months count from 0 or from 1.
     */
    private int month;
    private int pageNum;
    private int pageSize;
    private int total;
    private List<WalletRecordDetail> list;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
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

    public List<WalletRecordDetail> getList() {
        return list;
    }

    public void setList(List<WalletRecordDetail> list) {
        this.list = list;
    }
}
