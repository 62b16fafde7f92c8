package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The interactive ad of a live room.
 */
public class LiveAd {

    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

}
