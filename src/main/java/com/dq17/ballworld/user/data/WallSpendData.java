/*
 * Holds one page of wallet flows, each a WalletRecordDetail, with the page number, the page size
 * and the overall count. It shares its row type with WalletFlowV1, so a change to
 * WalletRecordDetail affects both pages.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the wallet's flows (getWalletFlow with a parameter map).
 */
public class WallSpendData {

    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Kept by reference with no copy, so edits made through either side are shared.
     */
    private List<WalletRecordDetail> list;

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
