package com.yb.ballworld.common.data.bean;

/**
 * A notice of the marquee lamp.
 */
public class Marquee {
}
