package com.yb.ballworld.baselib.data;

/**
 * A gift of the live room gift list.
 */
public class Gift {

}
