/*
 * Gson model of a paged comment list: paging counters plus a list of Comment entries. Each comment
 * holds its author, text, like count, creation date and the id it replies to. Every field has a
 * getter and setter, and Comment is static so it needs no enclosing CommentBean instance.
 */
package com.dq17.ballworld.information.ui.home.bean;

import java.util.List;

/**
 * Gson bean; the code reads none of its fields.
 * A page of a news item's comments, with the paging values the call sends.
 */
public class CommentBean {

    /**
     * The paging counters are ints, so a key missing from the JSON leaves 0, which cannot be told
     * apart from a real zero.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Null when the response has no list key, so check it before iterating.
     */
    private List<Comment> list;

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

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * One comment, named as saveComment names its keys.
     */
    public static class Comment {

        /**
         * Ids are strings, so Gson keeps them as text even when they look numeric.
         */
        private String id;
        private String userId;
        private String nickName;
        private String headImg; // avatar URL
        private String content;
        /**
         * An int: a missing key leaves 0.
         */
        private int likeCount;
        /**
         * Kept as the text the server sends; nothing here parses it into a date.
         */
        private String createdDate;
        private String replyId; // the comment it answers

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

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }
    }
}
