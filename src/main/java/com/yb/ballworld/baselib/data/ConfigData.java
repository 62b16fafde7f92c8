package com.yb.ballworld.baselib.data;

/**
 * One entry of the server's CMS config list.
 */
public class ConfigData {
}
