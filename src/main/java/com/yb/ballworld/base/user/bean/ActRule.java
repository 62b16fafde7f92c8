package com.yb.ballworld.base.user.bean;

/**
 * Gson bean; the code reads none of its fields.
 */
public class ActRule {
}
