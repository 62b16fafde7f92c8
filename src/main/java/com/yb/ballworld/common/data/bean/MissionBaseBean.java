package com.yb.ballworld.common.data.bean;

/**
 * Gson bean; the code reads none of its fields.
 */
public class MissionBaseBean {
}
