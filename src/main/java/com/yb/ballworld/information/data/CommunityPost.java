/*
 * Mutable bean of one post: text in content, media in imgUrl, postImgLists and videoUrl, plus its
 * author, circle and type. Every field has a plain getter and setter with no checks, so values
 * keep the form the server sent.
 */
package com.yb.ballworld.information.data;

/**
 * A community post as the server saved it.
 */
public class CommunityPost {

    private String id;
    private String userId;
    private String content;
    private String imgUrl;
    /**
     * One string, not a list; splitting it into separate images is left to whoever reads it.
     */
    private String postImgLists;
    private String videoUrl;
    /**
     * type and circleId are ints, so an absent value reads as 0.
     */
    private int type;
    private int circleId;
    /**
     * Kept as text; nothing here parses or checks the date.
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

    public String getPostImgLists() {
        return postImgLists;
    }

    public void setPostImgLists(String postImgLists) {
        this.postImgLists = postImgLists;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
