package com.yb.ballworld.common.data.bean;

/**
 * Which tabs the channel may show.
 */
public class TabConfigRes {
}
