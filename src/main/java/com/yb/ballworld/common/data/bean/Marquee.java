/*
 * Plain holder for one notice: four strings with getters and setters and no checks.
 */
package com.yb.ballworld.common.data.bean;

/**
 * A notice of the marquee lamp.
 */
public class Marquee {

    /**
     * Any of these strings may be null if never set; nothing here gives them defaults.
     */
    private String id;
    private String title;
    private String content;
    private String jumpUrl; // opened when the notice is tapped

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

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
