/*
 * Read-only flag holder: with no setter, isGreenLive gets a value only through reflection and
 * reads 0 otherwise.
 */
package com.yb.ballworld.anchor;

/**
 * An anchor streaming a match.
 */
public class MatchLiveAnchor {

    private int isGreenLive;

    public int getIsGreenLive() {
        return isGreenLive;
    }
}
