/*
 * Holds one page of invited users with the page number, page size and overall count that describe
 * it. Visitor holds one row; both classes only store what their setters receive, and nothing
 * checks that the list length fits pageSize.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of the users the user invited (getInviteRecord).
 */
public class VisitorRecord {

    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Stored by reference: setList keeps the given list and getList returns that same object, so
     * no defensive copy is made.
     */
    private List<Visitor> list;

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

    public List<Visitor> getList() {
        return list;
    }

    public void setList(List<Visitor> list) {
        this.list = list;
    }

    /**
     * One invited user.
     */
    public static class Visitor {
        private String userId;
        private String nickName;
        private String headImg;
        /**
         * Kept as the text received and not parsed into a date type, so any sorting or formatting
         * is left to the caller.
         */
        private String createdDate;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
