package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's VIP opening push (type 2).
 */
public class VipOpenEmperor {
}
