package com.yb.ballworld.baselib.data.live;

/**
 * The result of giving a gift in a match room.
 */
public class GiftPointMatch {

}
