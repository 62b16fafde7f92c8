package com.yb.ballworld.baselib.data.match;

/**
 * The barrage colours.
 */
public class BarrageList {

}
