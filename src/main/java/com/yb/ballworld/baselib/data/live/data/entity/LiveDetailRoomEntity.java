/*
 * Holds a live room's stream info: the room id, live status, a default play URL, its format and a
 * map of alternative URLs. Its accessors return the stored values directly.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.Map;

/**
 * The stream info of a live room.
 * It holds the default stream URL and the URL of each resolution and format, keyed
 * "resolution_format" (e.g. "hd_flv") as VideoPlayManager.setResolutionList reads them.
 */
public class LiveDetailRoomEntity {

    private String roomId;
    private int liveStatus;
    /**
     * This is the URL to use when no entry from addrMap is chosen.
     */
    private String playUrl;
    private String videoFormat; // flv, rtmp or m3u8
    /**
     * This is stored and returned by reference and may be null; a key missing from the map means
     * that resolution and format pair is not offered.
     */
    private Map<String, String> addrMap;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public Map<String, String> getAddrMap() {
        return addrMap;
    }

    public void setAddrMap(Map<String, String> addrMap) {
        this.addrMap = addrMap;
    }
}
