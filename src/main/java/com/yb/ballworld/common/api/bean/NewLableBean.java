package com.yb.ballworld.common.api.bean;

/**
 * A news label from the new-label list.
 */
public class NewLableBean {
}
