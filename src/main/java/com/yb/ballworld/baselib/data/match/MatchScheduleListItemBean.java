package com.yb.ballworld.baselib.data.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match row of the score list, as the list request gives it; live pushes edit it in place.
 */
public class MatchScheduleListItemBean implements MultiItemEntity {
    public int matchId;
    public int sportType = 1;
    public long matchTime;
    public long timePlayed;
    /**
     * 1 not started, 2 going, 3 finished, 4 and up abnormal (postponed, cancelled, ...).
     */
    public int status;
    public int statusCode;
    public String statusLable;
    public String hostTeamName;
    public String guestTeamName;
    public String enHostTeamName;
    public String enGuestTeamName;
    public String tcHostTeamName;
    public String tcGuestTeamName;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int homeTeamNormalScore;
    public int awayTeamNormalScore;
    public boolean isScorePush;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean penalty;

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public boolean isFinished() {
        return status == 3;
    }

    public boolean isAbnormal() {
        return status > 3;
    }

    /**
     * The list row type is the sport of the match.
     */
    @Override
    public int getItemType() {
        return sportType;
    }
}
