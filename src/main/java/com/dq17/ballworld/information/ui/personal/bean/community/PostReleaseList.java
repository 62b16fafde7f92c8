/*
 * Gson model of a paged post list: paging counters and a list of Post entries. Each post holds its
 * author, text, image and video URLs, like count and creation date. Every field has a getter and
 * setter, and Post is static so it needs no enclosing PostReleaseList instance.
 */
package com.dq17.ballworld.information.ui.personal.bean.community;

import java.util.List;

/**
 * Gson bean; the code reads none of its fields.
 * A page of the user's favourite posts, with the paging values the call sends.
 */
public class PostReleaseList {

    /**
     * The paging counters are ints, so a missing key leaves 0, which cannot be told apart from a
     * real zero.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<Post> list;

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

    public List<Post> getList() {
        return list;
    }

    public void setList(List<Post> list) {
        this.list = list;
    }

    /**
     * One post, named as a post is published (AnchorPublish).
     */
    public static class Post {

        /**
         * Ids are strings, so Gson keeps them as text even when they look numeric.
         */
        private String id;
        private String userId;
        private String nickName;
        private String headImg; // avatar URL
        private String content;
        /**
         * imgUrl and videoUrl are independent fields; the code allows a post to carry either, both
         * or neither.
         */
        private String imgUrl;
        private String videoUrl;
        /**
         * An int: a missing key leaves 0.
         */
        private int likeCount;
        /**
         * Kept as the server's text; nothing here parses it.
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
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
    }
}
