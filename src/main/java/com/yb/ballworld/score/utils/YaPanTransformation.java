/*
 * Normalises the text to a non-negative line, counts it in quarter balls and picks a table name by
 * that count. Even counts use one entry, while odd counts join the short names of two neighbouring
 * entries. A leading "-" only adds the "受" prefix.
 */
package com.yb.ballworld.score.utils;

import android.text.TextUtils;

/**
 * Turns an Asian handicap line ("0.75", "0.5/1", "-1.25") into its spoken name ("半/一", "受一/球半").
 * A value that is not a quarter-step number within the table is returned unchanged.
 */
public class YaPanTransformation {
    /**
     * Entry i names a line of i half balls, so the table covers 0 to 5 balls in half steps.
     */
    private static final String[] HALF_STEPS = {"平手", "半球", "一球", "球半", "两球", "两球半", "三球",
            "三球半", "四球", "四球半", "五球"};

    public static String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            String text = value.trim();
            boolean receive = text.startsWith("-");
            if (receive) {
                text = text.substring(1);
            }
            double line;
            if (text.contains("/")) {
                String[] parts = text.split("/");
                // A split line is the mean of its two halves: "0.5/1" gives 0.75, the same as
                // "0.75".
                line = (Math.abs(Double.parseDouble(parts[0])) + Math.abs(Double.parseDouble(parts[1]))) / 2;
            } else {
                line = Math.abs(Double.parseDouble(text));
            }
            double quarters = line * 4;
            // A line that is not a whole number of quarters, such as 0.3 (1.2 quarters), is
            // returned as given.
            if (quarters != Math.rint(quarters)) {
                return value;
            }
            int q = (int) quarters;
            int half = q / 2;
            // Out of range: 21 quarters (5.25) would need entry 11, which is past the last entry,
            // so the text is returned as given.
            if (half >= HALF_STEPS.length || (q % 2 == 1 && half + 1 >= HALF_STEPS.length)) {
                return value;
            }
            String name = q % 2 == 0 ? HALF_STEPS[half] : shortName(HALF_STEPS[half]) + "/" + shortName(HALF_STEPS[half + 1]);
            // q > 0 keeps "-0" from becoming "受平手".
            return receive && q > 0 ? "受" + name : name;
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** In a split line "平手" and "半球" are said as "平" and "半", a whole ball without "球". */
    private static String shortName(String name) {
        if ("平手".equals(name)) {
            return "平";
        }
        if (name.length() == 2 && name.endsWith("球")) {
            return name.substring(0, 1);
        }
        return name;
    }
}
