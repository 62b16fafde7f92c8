/*
 * Wraps one match and its sport type as a row for a multi-type list adapter, where getItemType
 * picks the layout. Rows come either straight from a schedule item or from a search result, whose
 * fields the second constructor copies into a fresh MatchScheduleListItemBean so both render from
 * the same type. getMatchTime and getMatchDate read through match, with fallbacks of 0 and an
 * empty string when it is null.
 */
package com.yb.ballworld.score.data;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.SearchScheduleListItemBean;
import com.yb.ballworld.baselib.utils.TimeUtils;

public class HotMatchScoreBean implements MultiItemEntity {

    public static final int ITEM_TYPE_TIME = 10;
    /**
     * Returned by getItemType for a football match that can play animation; it stays apart from
     * the sport codes 1, 2, 3 and 5, which are also returned as item types.
     */
    public static final int ITEM_TYPE_FOOTBALL_ANIM = 11;

    @SerializedName("match")
    public MatchScheduleListItemBean match;
    /**
     * Defaults to 1, the same value getItemType uses for any unknown sport.
     */
    public int sportType = 1;

    public HotMatchScoreBean(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    public HotMatchScoreBean(SearchScheduleListItemBean match) {
        // sportType is read before the try, so a null argument throws here rather than being
        // caught.
        sportType = match.sportType;
        try {
            MatchScheduleListItemBean matchScheduleListItemBean = new MatchScheduleListItemBean();
            matchScheduleListItemBean.matchId = match.getMatchId();
            matchScheduleListItemBean.animUrl = match.getAnimUrl();
            matchScheduleListItemBean.matchTime = match.getMatchTime();
            matchScheduleListItemBean.hostTeamName = match.getHomeTeamName();
            matchScheduleListItemBean.guestTeamName = match.getAwayTeamName();
            matchScheduleListItemBean.hostTeamScore = match.getHomeTeamScore();
            matchScheduleListItemBean.guestTeamScore = match.getAwayTeamScore();
            matchScheduleListItemBean.status = match.getStatus();
            matchScheduleListItemBean.statusCode = match.getStatusCode();
            matchScheduleListItemBean.round = match.getRoundType();
            matchScheduleListItemBean.hasHot = match.getIshot();
            matchScheduleListItemBean.hostTeamLogo = match.getHostTeamLogo();
            matchScheduleListItemBean.guestTeamLogo = match.getGuestTeamLogo();
            matchScheduleListItemBean.hasTips = match.getHasTips();
            matchScheduleListItemBean.hasNews = match.getHasProphecy();//匹配是否有新闻
            matchScheduleListItemBean.anchorImg = match.getAnchorLogo();//匹配是否有主播
            matchScheduleListItemBean.hasLiveSearch = match.getHasLive();//匹配是否有直播
            matchScheduleListItemBean.leagueName = match.getLeagueName();
            matchScheduleListItemBean.leagueLevelColor = match.getLeagueLevelColor();
            matchScheduleListItemBean.jcRound = match.getJcRound();
            matchScheduleListItemBean.focus = match.getFocus();
            matchScheduleListItemBean.searchOdds = match.getOdds();
            matchScheduleListItemBean.timePlayed = match.getTimePlayed();
            this.match = matchScheduleListItemBean;
        }catch (Exception e){
            Log.d("devnote", "e:" + e.toString());
        }


    }

    /**
     * 可播动画的足球比赛用动画布局，已知的运动类型(1、2、3、5)用各自布局，其余按1处理
     *
     * @return
     */
    @Override
    public int getItemType() {
        // Example: sportType 1 with canPlayAnim true gives 11; sportType 4 gives 1; sportType 2
        // gives 2 whatever canPlayAnim says.
        if (match != null && match.canPlayAnim() && sportType == 1) {
            return ITEM_TYPE_FOOTBALL_ANIM;
        }
        return sportType == 1 || sportType == 2 || sportType == 5 || sportType == 3 ? sportType : 1;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getMatchTime(){
        if(match == null){
            return 0L;
        }
        return match.getMatchTime();
    }

    /**
     * A null match or a non-positive time yields an empty string rather than null, via
     * defalutValue.
     */
    public String getMatchDate(){
        String date = null;
        if(match != null && match.getMatchTime() > 0){
            date = TimeUtils.getYearMonthDay(match.getMatchTime());
        }
        return  defalutValue(date);
    }

    private String defalutValue(String value){
        if(value == null){
            return "";
        }
        return value;
    }
}
