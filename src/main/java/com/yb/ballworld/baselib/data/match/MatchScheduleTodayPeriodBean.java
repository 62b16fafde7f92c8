/*
 * Groups three period scores as public fields; each is a host and guest pair that is read on its
 * own.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * Score by period: normal time, overtime and penalties (each null until known).
 */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
}
