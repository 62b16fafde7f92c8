/*
 * Carries one match row as public fields that are read and written directly, plus a few derived
 * checks; implementing MultiItemEntity lets the list adapter choose a row layout from getItemType.
 */
package com.yb.ballworld.baselib.data.match;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * One match row of the score list, as the list request gives it; live pushes edit it in place.
 */
public class MatchScheduleListItemBean implements MultiItemEntity {
    public int matchId;
    /**
     * The default of 1 holds unless something sets the field, so an item built without a sport
     * still reports item type 1 and counts as sport 1 in ConstantStatusCode.isOverTime.
     */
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
    /**
     * Full, half-time and normal-time scores are separate fields with nothing linking them, so
     * updating one leaves the others as they were.
     */
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int homeTeamNormalScore;
    public int awayTeamNormalScore;
    public boolean isScorePush;
    /**
     * period and penalty can be null, so readers check them before reading scores or card counts.
     */
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean penalty;

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    /**
     * Tracing the two checks: status 3 is finished and not abnormal, status 5 is abnormal and not
     * finished, and status 1, 2 or 0 is neither.
     */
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
        // Rows of different sports get different view types, for example 1 and 2; a new sportType
        // value needs a matching layout in the adapter.
        return sportType;
    }

    public int leagueId;
    public String animUrl;
    public String round;
    public int hasHot;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public int hasTips;
    public int hasNews;
    public String anchorImg;
    public int hasLiveSearch;
    public String leagueName;
    public String leagueLevelColor;
    public String jcRound;
    public int focus;
    /**
     * odds and searchOdds are separate objects and can each be null, so getOdds may return null.
     */
    public Odds odds;
    public Odds searchOdds;

    /** A match can play the animated pitch when it has an animation address. */
    public boolean canPlayAnim() {
        // TextUtils.isEmpty is true for both null and "", so either one disables animation.
        return !TextUtils.isEmpty(animUrl);
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    /**
     * focus is the one field here with a setter, which allows toggling it in place without
     * rebuilding the row.
     */
    public void setFocus(int focus) {
        this.focus = focus;
    }

    public Odds getOdds() {
        return odds;
    }

    /**
     * The odds of a match by company: "1" and "121".
     */
    public static class Odds {
        /**
         * Java names can't start with a digit, so _1 and _121 carry the annotations that map the
         * keys "1" and "121"; removing them breaks the mapping.
         */
        @SerializedName("1")
        public MatchOddsItemBean _1;
        @SerializedName("121")
        public MatchOddsItemBean _121;
    }
}
