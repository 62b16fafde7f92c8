package com.yb.ballworld.baselib.data.live.data;

/**
 * A live stream recommended beside a video.
 */
public class LiveAboutVideo {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

}
