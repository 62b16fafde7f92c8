/*
 * Gson model of a paged micro-video list: paging counters and a list of MicroVideo entries. Each
 * video holds its id, author, title, play and cover URLs, like count and view count. Every field
 * has a getter and setter, and MicroVideo is static so it needs no enclosing MicroVideoResponse
 * instance.
 */
package com.dq17.ballworld.micro_video.bean;

import java.util.List;

/**
 * Gson bean; the code reads none of its fields.
 * A page of micro videos, with the paging values the call sends.
 */
public class MicroVideoResponse {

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
    private List<MicroVideo> list;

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

    public List<MicroVideo> getList() {
        return list;
    }

    public void setList(List<MicroVideo> list) {
        this.list = list;
    }

    /**
     * One micro video.
     */
    public static class MicroVideo {

        private String id; // the microId that like, delete, favourites and views take
        private String userId; // the author, whom attention takes
        /**
         * Strings: an absent key leaves null.
         */
        private String nickName;
        private String headImg; // avatar URL
        private String title;
        /**
         * playUrl and coverPicture use the same names as the fields of the publish request body.
         */
        private String playUrl;
        private String coverPicture;
        /**
         * An int: a missing key leaves 0.
         */
        private int likeCount;
        /**
         * An int here, unlike the String pageViews in the publish body, so a non-numeric value in
         * the JSON makes Gson fail to parse the response.
         */
        private int pageViews;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getPageViews() {
            return pageViews;
        }

        public void setPageViews(int pageViews) {
            this.pageViews = pageViews;
        }
    }
}
