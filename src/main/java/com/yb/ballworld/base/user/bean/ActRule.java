/*
 * Holds an activity rule's id, title, content and start and end times, all as strings exactly as
 * sent; nothing here parses the times or checks that start comes before end.
 */
package com.yb.ballworld.base.user.bean;

/**
 * Response bean that the HTTP APIs parse the server's data into.
 * An activity's rule (getActRule, InfoHttpApi.getAddFriend).
 */
public class ActRule {

    private String id;
    private String title;
    private String content;
    /**
     * Kept as text, so comparing times needs parsing by the caller.
     */
    private String startTime;
    private String endTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
