/*
 * Holds a live search's three result lists: anchors, live rooms and news. Each list is stored and
 * returned by reference and may be null.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import com.yb.ballworld.anchor.AnchorInfo;

import java.util.List;

/**
 * The result of a live search: anchors, live rooms and news.
 */
public class LiveSearch {

    private List<AnchorInfo> anchors;
    /**
     * Rooms reuse AnchorInfo, so the same element type serves both the anchors list and this one.
     */
    private List<AnchorInfo> liveRooms;
    /**
     * The news items are untyped Objects, so readers must cast or convert each element themselves.
     */
    private List<Object> newsList;

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorInfo> anchors) {
        this.anchors = anchors;
    }

    public List<AnchorInfo> getLiveRooms() {
        return liveRooms;
    }

    public void setLiveRooms(List<AnchorInfo> liveRooms) {
        this.liveRooms = liveRooms;
    }

    public List<Object> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<Object> newsList) {
        this.newsList = newsList;
    }
}
