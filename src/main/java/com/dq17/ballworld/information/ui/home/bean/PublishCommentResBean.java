/*
 * Gson model of a saved comment: id, newsId, author, content, replyId and creation date. All
 * fields are strings, each with a getter and setter.
 */
package com.dq17.ballworld.information.ui.home.bean;

/**
 * Gson bean; the code reads none of its fields.
 * The saved comment, named as saveComment sends its keys.
 */
public class PublishCommentResBean {

    /**
     * Every field is a String, so an absent key leaves null rather than a default value.
     */
    private String id;
    /**
     * Ties the comment to its news item; CommentBean.Comment has no such field.
     */
    private String newsId;
    private String userId;
    private String nickName;
    private String content;
    private String replyId;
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

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
