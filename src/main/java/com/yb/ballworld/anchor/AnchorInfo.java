package com.yb.ballworld.anchor;

/**
 * An anchor in the live lists.
 */
public class AnchorInfo {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

}
