/*
 * Holds one page of recharge rows plus the paging numbers that describe it. RechargeFlow holds one
 * row, and each row carries both its own flowId and the payOrderId of the order behind it, so a
 * row can be matched to a pay order by that id. Neither class checks anything: ints read 0 and
 * references read null until set.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the wallet's recharges (getWallRecharge).
 */
public class WallRechargeData {

    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * The same reference goes in and comes out; setList does not copy, so a caller that keeps
     * adding to its own list changes this page too.
     */
    private List<RechargeFlow> list;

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

    public List<RechargeFlow> getList() {
        return list;
    }

    public void setList(List<RechargeFlow> list) {
        this.list = list;
    }

    /**
     * One recharge.
     */
    public static class RechargeFlow {
        private String flowId;
        private String payOrderId;
        /**
         * Text, not a number, so a comparison must parse it first; compared as strings, "9.5"
         * sorts after "10".
         */
        private String amount;
        private int status;
        private String createdDate;

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
