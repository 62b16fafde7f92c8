package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A hot anchor.
 */
public class AnchorHot {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

}
