package com.yb.ballworld.baselib.data.live.data.anchor.data;

/**
 * An anchor's record for a match.
 */
public class MatchAnchorRecord {

}
