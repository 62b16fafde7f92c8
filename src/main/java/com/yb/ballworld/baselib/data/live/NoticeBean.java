/*
 * Holds one notice with title, content, an optional link and a start and end time as longs.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * The system notice.
 */
public class NoticeBean {

    private String id;
    private String title;
    private String content;
    /**
     * Null when the answer leaves it out; nothing here checks the address.
     */
    private String linkUrl;
    /**
     * No unit is fixed here; the notice's window runs from start to end as sent.
     */
    private long startTime;
    private long endTime;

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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
