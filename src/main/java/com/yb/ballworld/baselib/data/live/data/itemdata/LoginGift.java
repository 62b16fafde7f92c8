package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * A rule of the registration gift.
 */
public class LoginGift {

}
