package com.yb.ballworld.baselib.data.live.data;

/**
 * One row of an anchor's contribution rank.
 */
public class AnchorContribution {

}
