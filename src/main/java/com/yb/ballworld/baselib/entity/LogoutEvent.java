package com.yb.ballworld.baselib.entity;

/**
 * Posted on the bus under "KEY_LogoutEvent" when the user logs out.
 */
public class LogoutEvent {
}
