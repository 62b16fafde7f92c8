/*
 * Provides static checks that read a sport type and a status code and return booleans, with no
 * state kept between calls.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * Match status codes of the score data: football 5 and 6 are overtime, 7 the penalty shoot-out;
 * basketball 9 is overtime.
 */
public class ConstantStatusCode {

    /**
     * The sport is not checked, so code 7 returns true for any sport.
     */
    public static boolean isPenalties(int statusCode) {
        return statusCode == 7;
    }

    /**
     * isOverTime(1, 6) is true, isOverTime(2, 6) is false and isOverTime(2, 9) is true; any sport
     * other than 1 or 2 always returns false.
     */
    public static boolean isOverTime(int sportType, int statusCode) {
        if (sportType == 1) {
            return statusCode == 5 || statusCode == 6;
        }
        if (sportType == 2) {
            return statusCode == 9;
        }
        return false;
    }
}
