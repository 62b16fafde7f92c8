package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's live start / refusal push (types 6 and 7).
 */
public class LiveBroadcastMsg {
}
