package com.yb.ballworld.common.data.bean;

/**
 * The wallet balance.
 */
public class IntegralBalance {
}
