package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's lucky packet push (types 8 and 9).
 */
public class LuckyPkgMsg {
}
