package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * The VIP seats of a room.
 */
public class AnchorVipSeatList {

}
