/*
 * Holds one page of a room's VIP seats: the seat list with the total, page number and page size
 * needed for paging; with a total of 25 and a page size of 10 the seats span 3 pages.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

import java.util.List;

/**
 * The VIP seats of a room.
 */
public class AnchorVipSeatList {

    /**
     * Null when the answer has no list, so check before iterating.
     */
    private List<Seat> list;
    private int total;
    private int pageNum;
    private int pageSize;

    public List<Seat> getList() {
        return list;
    }

    public void setList(List<Seat> list) {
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

    /**
     * One taken seat: the VIP viewer sitting in it.
     */
    public static class Seat {
        private String userId;
        private String nickName;
        private String headImg;
        /**
         * Nobility level of the seated viewer; 0 when absent.
         */
        private int nobilityLevel;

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

        public int getNobilityLevel() {
            return nobilityLevel;
        }

        public void setNobilityLevel(int nobilityLevel) {
            this.nobilityLevel = nobilityLevel;
        }
    }
}
