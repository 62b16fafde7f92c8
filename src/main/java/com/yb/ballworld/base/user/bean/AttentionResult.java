package com.yb.ballworld.base.user.bean;

/**
 * Response bean that the HTTP APIs parse the server's data into.
 */
public class AttentionResult {
}
