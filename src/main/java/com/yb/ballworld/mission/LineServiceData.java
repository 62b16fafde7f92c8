package com.yb.ballworld.mission;

/**
 * The online-service (chat) address.
 */
public class LineServiceData {
}
