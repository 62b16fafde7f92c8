package com.yb.ballworld.common.data.bean;

/**
 * Real-name verification status.
 */
public class CheckAuthRes {
}
