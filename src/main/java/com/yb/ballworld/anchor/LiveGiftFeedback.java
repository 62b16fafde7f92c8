package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's gift feedback push (type 5).
 */
public class LiveGiftFeedback {
}
