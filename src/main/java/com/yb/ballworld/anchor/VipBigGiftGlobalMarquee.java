package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's big-gift marquee push (type 3).
 */
public class VipBigGiftGlobalMarquee {
}
