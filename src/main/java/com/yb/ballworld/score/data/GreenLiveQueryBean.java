/*
 * Getters only; both ints read 0 when absent, which by the codes above means green streams only,
 * with the filter not forced.
 */
package com.yb.ballworld.score.data;

/**
 * The viewer's stream filter state: notGreenLive 0 means only green streams show; isShielded 1
 * forces the filter on.
 */
public class GreenLiveQueryBean {

    private int notGreenLive;
    private int isShielded;

    public int getNotGreenLive() {
        return notGreenLive;
    }

    public int getIsShielded() {
        return isShielded;
    }
}
