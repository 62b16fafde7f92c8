package com.yb.ballworld.common.data.bean;

/**
 * The latest app version for the channel.
 */
public class VersionInfo {
}
