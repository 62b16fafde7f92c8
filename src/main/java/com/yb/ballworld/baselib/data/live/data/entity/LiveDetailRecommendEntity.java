package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A room recommended in a live room.
 */
public class LiveDetailRecommendEntity {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

}
