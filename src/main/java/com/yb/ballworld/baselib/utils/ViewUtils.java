/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: at density
 * 2.75, 10 dp is 27.5 and becomes 28 px.
 */
package com.yb.ballworld.baselib.utils;

import android.content.res.Resources;

/**
 * View size helpers.
 */
public class ViewUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
