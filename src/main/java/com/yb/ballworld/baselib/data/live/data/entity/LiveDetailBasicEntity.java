package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The basic info of a live room.
 */
public class LiveDetailBasicEntity {

    private int liveType;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

}
