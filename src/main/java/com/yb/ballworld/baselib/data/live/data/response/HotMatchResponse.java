package com.yb.ballworld.baselib.data.live.data.response;

/**
 * The live home's matches of the day.
 */
public class HotMatchResponse {

}
