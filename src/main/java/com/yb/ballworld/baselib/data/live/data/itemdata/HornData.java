package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * The user's horns in the backpack.
 */
public class HornData {

}
