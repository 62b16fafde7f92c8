package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * One row of the anchor or fans rank.
 */
public class AnchorRankBean {

}
