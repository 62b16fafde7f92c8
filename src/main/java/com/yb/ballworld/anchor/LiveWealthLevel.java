package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's wealth level change push (type 4).
 */
public class LiveWealthLevel {
}
