package com.yb.ballworld.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One match of a schedule or followed-match list.
 */
public class MatchScheduleListItemBean {
    public int matchId;
    public int sportType;
    public int leagueId;
    public String animUrl;
    public long matchTime;
    public String hostTeamName;
    public String guestTeamName;
    public int hostTeamScore;
    public int guestTeamScore;
    public int status;
    public int statusCode;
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
    public Odds odds;
    public Odds searchOdds;
    public long timePlayed;

    /** A match can play the animated pitch when it has an animation address. */
    public boolean canPlayAnim() {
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
        @SerializedName("1")
        public MatchOddsItemBean _1;
        @SerializedName("121")
        public MatchOddsItemBean _121;
    }
}
