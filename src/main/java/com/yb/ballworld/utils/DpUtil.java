/*
 * Adds 0.5 before truncating, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.yb.ballworld.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class DpUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
