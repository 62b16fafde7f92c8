/*
 * Models one page of results as its page number, size, total and item list, with Notification as
 * the nested item type, and uses Gson's SerializedName to map one JSON key that differs from the
 * field name.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live room data parsed from the server's response.
 * A page of notifications, with the paging values the call sends.
 */
public class NotificationEntity {

    /**
     * The key is the lower-case "pageno", so this annotation is what lets Gson fill pageNo;
     * without it the field stays 0.
     */
    @SerializedName("pageno")
    private int pageNo;
    private int pageSize;
    /**
     * total and pageSize together give the page count, for example total 45 at pageSize 20 needs 3
     * pages, but nothing here works that out.
     */
    private int total;
    /**
     * Gson leaves the list null when its key is absent, so callers check for null before
     * iterating.
     */
    private List<Notification> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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

    public List<Notification> getList() {
        return list;
    }

    public void setList(List<Notification> list) {
        this.list = list;
    }

    /**
     * One notification; its id is what marking it read sends.
     */
    public static class Notification {

        private String id;
        private String title;
        private String content;
        /**
         * createTime is a raw long with no unit conversion here.
         */
        private long createTime;
        /**
         * isRead is an int rather than a boolean, and this class defines no meaning for its
         * values.
         */
        private int isRead;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
