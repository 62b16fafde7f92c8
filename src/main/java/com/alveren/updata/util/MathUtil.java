/*
 * Returns true six times in ten, drawn from one shared Random.
 */
package com.alveren.updata.util;

import java.util.Random;

public class MathUtil {
    private static final Random RANDOM = new Random();

    /**
     * A draw that comes true six times in ten.
     */
    public static boolean randomsSix() {
        // nextInt(10) yields 0 to 9, and the six values 0 to 5 give true.
        return RANDOM.nextInt(10) < 6;
    }
}
