/*
 * Stateless static helpers for comparing scores.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

/**
 * Score comparisons of the score list.
 */
public class ScoreListUtil {

    /**
     * Compares a pushed score with the cached one. Returns {new host, new guest, change}: change
     * is 0 for no change, 1 when the host scored, 2 when the guest scored, 3 for any other change
     * (a score taken back).
     */
    public static int[] computeWhoScore(int oldHost, int newHost, int oldGuest, int newGuest) {
        int change = 0;
        // The host is checked first, so when both scores rise (1:1 to 2:2) the change is 1. Going
        // from 2:1 to 1:1 gives 3, and 1:1 to 1:2 gives 2.
        if (newHost > oldHost) {
            change = 1;
        } else if (newGuest > oldGuest) {
            change = 2;
        } else if (newHost != oldHost || newGuest != oldGuest) {
            change = 3;
        }
        return new int[]{newHost, newGuest, change};
    }
}
