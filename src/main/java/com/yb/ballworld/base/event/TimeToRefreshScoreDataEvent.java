package com.yb.ballworld.base.event;

/**
 * Asks the score screens to refresh their data now.
 */
public class TimeToRefreshScoreDataEvent {
}
