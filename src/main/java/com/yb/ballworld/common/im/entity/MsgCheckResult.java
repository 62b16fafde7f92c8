package com.yb.ballworld.common.im.entity;

/**
 * Result of the chat text check.
 */
public class MsgCheckResult {
}
