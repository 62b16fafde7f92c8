package com.yb.ballworld.baselib.data;

/**
 * The cash activity for registering.
 */
public class RegisterMoneyActivities {

}
