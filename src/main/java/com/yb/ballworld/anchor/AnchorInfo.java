package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's anchor info push (type 1).
 */
public class AnchorInfo {
}
