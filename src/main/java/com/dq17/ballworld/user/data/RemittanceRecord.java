/*
 * Holds one page of withdrawal records together with the paging numbers that describe it. pageNum,
 * pageSize and total are plain ints with no checks between them, so any combination is stored as
 * given. Record holds one row, and neither class does anything beyond its accessors.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the user's withdrawals (getRemittanceRecord).
 */
public class RemittanceRecord {

    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * No copy is made: setList stores the caller's list and getList hands back that same
     * reference, so a change made through either side is seen by both.
     */
    private List<Record> list;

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

    public List<Record> getList() {
        return list;
    }

    public void setList(List<Record> list) {
        this.list = list;
    }

    /**
     * One withdrawal, as postDrawMoney sent it.
     */
    public static class Record {
        private String id;
        private String account;
        private String money;
        /**
         * type and status are bare ints with no named values in this class; both read 0 when they
         * are never set.
         */
        private int type;
        private int status;
        private String createdDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
