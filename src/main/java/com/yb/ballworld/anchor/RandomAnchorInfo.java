package com.yb.ballworld.anchor;

/**
 * A random anchor suggested to a new user.
 */
public class RandomAnchorInfo {

}
