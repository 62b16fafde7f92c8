/*
 * MatchConsumer matches each dataList entry to a listed match by matchId and sets it as that
 * bean's penalty.
 */
package com.dq17.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.List;

/**
 * Corners and cards of the listed matches, one entry per match.
 */
public class MatchListPeriodAndStatsResponse {
    public List<MatchScheduleTodayStatsResponseItemBean> dataList;
}
