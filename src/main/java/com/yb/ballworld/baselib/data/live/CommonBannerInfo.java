package com.yb.ballworld.baselib.data.live;

/**
 * A banner from the banner list.
 */
public class CommonBannerInfo {
}
