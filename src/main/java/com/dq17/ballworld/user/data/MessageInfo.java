/*
 * Paged holder of messages: the page number and size, a total count, and the Message entries of
 * that page. Each Message is a flat set of strings: its own id, the sender's id, nickname and head
 * image, the content, a news id and a creation time.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of like or comment/reply messages (getLikeMe, getUserHomeComment).
 */
public class MessageInfo {

    private int pageNum;
    private int pageSize;
    /**
     * An int left unset stays 0, so an absent total and a total of zero look the same.
     */
    private int total;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<Message> list;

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

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }

    /**
     * One like or comment/reply message.
     */
    public static class Message {
        /**
         * Every field of a message is a String, so ids are compared with equals and any of them
         * may be null.
         */
        private String id;
        private String userId;
        private String nickName;
        private String headImg;
        /**
         * The text as sent; nothing here trims or checks it.
         */
        private String content;
        private String newsId;
        /**
         * Kept as text; it is not parsed into a date here, so sorting on it is text order.
         */
        private String createdDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
