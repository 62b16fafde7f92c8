/*
 * Single-method strategy; the returned list is typed as Object, so its items may be of mixed
 * kinds.
 */
package com.yb.ballworld.common.vm;

import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;

import java.util.List;

/**
 * Turns a live search result into the news list shown with it.
 */
public interface LiveSearchNewsHandler {
    List<Object> handle(LiveSearch liveSearch);
}
