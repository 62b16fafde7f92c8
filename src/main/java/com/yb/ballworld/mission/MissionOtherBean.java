package com.yb.ballworld.mission;

/**
 * Gson bean; the code reads none of its fields.
 */
public class MissionOtherBean {
}
