/*
 * Getter only; isGreenLive is an int, 0 when absent.
 */
package com.yb.ballworld.score.data;

/**
 * A live stream of the score pages.
 */
public class ZhiBoData {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }
}
