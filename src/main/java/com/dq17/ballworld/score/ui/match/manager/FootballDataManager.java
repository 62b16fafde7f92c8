/*
 * Keeps the football score list in step with live pushes. onCreate subscribes three LiveEventBus
 * channels, and each observer hands its payload to MatchPushThreadPool, where updateStatus,
 * updateScore or updateBallScore change the MatchScheduleListItemBean that the inherited
 * getMapData() soft-reference map holds for that match id. Changed beans are passed on through
 * sendEvent, and score pushes also drive scoreAnimationHelper, which must be set first because
 * every update method returns early while it is null. A match is dropped from FootballPushManager
 * once its bean is finished, or abnormal with 0-0 normal-time scores. onDestroy unsubscribes and
 * clears the shared maps, so onCreate must run again before pushes are handled.
 */
package com.dq17.ballworld.score.ui.match.manager;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.dq17.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.dq17.ballworld.score.ui.match.scorelist.vm.ScoreListUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.match.ConstantStatusCode;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.threadpool.MatchPushThreadPool;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

/**
 * Process-wide singleton bound to sport type 1; the private constructor forces callers through
 * getInstance.
 */
public class FootballDataManager extends ScoreDataManager {
    private static FootballDataManager instance;
    private static final String TAG = "test_push";

    /**
     * Lazily creates the instance; the second null check inside the lock stops two threads that
     * both passed the first check from each building one.
     */
    public static FootballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new FootballDataManager();
                }
            }
        }
        return instance;
    }

    private FootballDataManager() {
    }

    /**
     * Latest raw push per match, keyed "PushScore_" or "FootballScore_" plus the match id, so a
     * newer push of the same kind replaces the older one; onDestroy leaves it untouched.
     */
    private HashMap<String, Object> pushDataCache = new HashMap<>();

    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }

    /**
     * Stays null until a caller sets it, and while it is null every update method drops incoming
     * pushes.
     */
    protected ScoreAnimationHelperFoot scoreAnimationHelper;

    public ScoreAnimationHelperFoot getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    public void setScoreAnimationHelper(ScoreAnimationHelperFoot scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    public void onCreate() {
        addLiveEventBusObserve();
    }

    private void addLiveEventBusObserve() {
        // Removing first means a repeated onCreate does not register the same observer twice;
        // observeForever has no lifecycle owner, so these stay active until onDestroy removes
        // them.
        removeLiveEventBusObserve();
        LiveEventBus.get("status_football", PushStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PushScore.class).observeForever(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(ballScoreObserver);
    }

    private void removeLiveEventBusObserve() {
        LiveEventBus.get("status_football", PushStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PushScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(ballScoreObserver);
    }

    /**
     * Unsubscribes before clearing so no pool task triggered by a new push starts on the emptied
     * maps; tasks already queued can still run.
     */
    public void onDestroy() {
        removeLiveEventBusObserve();
        if (getMapData() != null) {
            getMapData().clear();
        }
        if (getMapGoingData() != null) {
            getMapGoingData().clear();
        }
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;
    }

    //推送客户端
    Observer<PushStatus> statusObserver = new Observer<PushStatus>() {
        @Override
        public void onChanged(PushStatus pushStatus) {
            // Moves the work off the bus delivery thread into the push pool; uiShowTime is stamped
            // only after updateStatus returns, and a thrown exception is printed so it ends just
            // this task.
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushStatus != null) {
                            updateStatus(pushStatus);
                            pushStatus.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    Observer<PushScore> scoreObserver = new Observer<PushScore>() {
        @Override
        public void onChanged(PushScore pushScore) {
            // Same hand-off as the status observer, routed to updateScore for goal pushes.
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushScore != null) {
                            updateScore(pushScore);
                            pushScore.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    Observer<FootballScore> ballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(FootballScore footballScore) {
            // Same hand-off again, routed to updateBallScore for half-time, card, corner, overtime
            // and penalty figures.
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (footballScore != null) {
                            updateBallScore(footballScore);
                            footballScore.uiShowTime = sdf.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Raised by updateStatus and cleared only through setSending, so the caller decides when a
     * pending send is done.
     */
    private boolean isSending;

    public void setSending(boolean sending) {
        isSending = sending;
    }

    /**
     * Applies a status push to the cached list bean; pushes for another sport, unknown match ids
     * or beans already cleared by the garbage collector are ignored.
     */
    public void updateStatus(PushStatus data) {
        if (data.getSportId() != getSportType()) {
            return;
        }
        if (scoreAnimationHelper == null) {
            return;
        }
        if (getMapData() != null) {
            SoftReference<MatchScheduleListItemBean> beanRef = getMapData().get(data.getMatchId());
            if (beanRef != null) {
                MatchScheduleListItemBean bean = beanRef.get();
                if (bean == null) {
                    return;
                }
                if (bean != null) {
                    // Rejects stale pushes by match clock: a bean at 45 ignores a push at 40 but
                    // takes one at 45 or 47, so an equal clock still refreshes the status text and
                    // code.
                    if (bean.timePlayed <= data.getTimePlayed()) {
                        bean.timePlayed = data.getTimePlayed();
                        bean.statusCode = data.getStatusCode();
                        bean.statusLable = data.getStatusDesc();
                        bean.status = data.getStatus();
                        // Entering overtime or penalties needs period rows to exist; Normaltime is
                        // seeded from the current host and guest totals, Overtime starts 0-0, and
                        // Penalties 0-0 only for a penalties status.
                        if (ConstantStatusCode.isPenalties(data.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(), data.getStatusCode())) {
                            if (bean.period == null) {
                                bean.period = new MatchScheduleTodayPeriodBean();
                            }
                            if (bean.period.Normaltime == null) {//补齐下上半场得分
                                bean.period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(bean.hostTeamScore, bean.guestTeamScore);
                            }
                            if (bean.period.Overtime == null) {
                                bean.period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                            }
                            if (ConstantStatusCode.isPenalties(data.getStatusCode())) {
                                if (bean.period.Penalties == null) {
                                    bean.period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                }
                            }
                        }
                        // The true flag is passed only from this status path; score paths pass
                        // false.
                        sendEvent(bean, true);
                    }
                    // When the block above ran, bean.status already equals the push status, so
                    // this only fires for a push with a smaller timePlayed whose status differs.
                    if (bean.status != data.getStatus()) {
                        if (!isSending) {
                            isSending = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges a goal push into the list bean, then always runs the goal animation in the finally
     * block, even when no bean matched or an exception was logged.
     */
    public void updateScore(PushScore data) {
        if (data.sportId != getSportType()) {
            return;
        }
        if (scoreAnimationHelper == null) {
            return;
        }
        MatchScheduleListItemBean tempBean = null;//先在id下寻找
        try {
            // Cached before any lookup, so the push is kept even when no bean exists for the
            // match.
            getInstance().getPushDataCache().put("PushScore_" + data.matchId, data);
            if (getMapData() != null) {
                SoftReference<MatchScheduleListItemBean> beanRef = getMapData().get(data.getMatchId());
                if (beanRef != null) {
                    tempBean = beanRef.get();
                    if (tempBean != null) {
                        // Copies the bean's team names and kickoff time into the push so the
                        // animation can label it without another lookup.
                        if (tempBean.matchId == data.matchId) {
                            data.enHostTeamName = tempBean.enHostTeamName;
                            data.enGuestTeamName = tempBean.enGuestTeamName;
                            data.hostTeamName = tempBean.hostTeamName;
                            data.guestTeamName = tempBean.guestTeamName;
                            data.matchTime = tempBean.matchTime;
                            // computeWhoScore takes old and new host score, then old and new guest
                            // score; index 2 above 0 marks a change, where 1 marks a host goal,
                            // and indexes 0 and 1 hold the scores to store.
                            int[] tempInt = ScoreListUtil.computeWhoScore(tempBean.hostTeamScore, data.hostTeamNormalTimeScore, tempBean.guestTeamScore, data.guestTeamNormalTimeScore);
                            Logan.d("footballScore", "tempMatch.timePlayed=" + tempBean.timePlayed + ", data.timePlayed=" + data.timePlayed + ", tempMatch.hostTeamScore=" + tempBean.hostTeamScore + ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", data.hostTeamScore=" + data.hostTeamScore + ", tempMatch.guestTeamScore=" + tempBean.guestTeamScore + ", data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore + ", data.guestTeamScore=" + data.guestTeamScore);
                            boolean isUpdate = false;
                            if (tempInt[2] > 0) {//需要更新数据
                                isUpdate = true;
                                data.matchTime = tempBean.matchTime;
                                data.setHostScore(tempInt[2] == 1);
                                tempBean.hostTeamScore = tempInt[0];
                                tempBean.guestTeamScore = tempInt[1];
                            }
                            if (isUpdate) {
                                tempBean.isScorePush = true;
                                //更新比分
                                tempBean.hostTeamScore = data.hostTeamNormalTimeScore;
                                tempBean.guestTeamScore = data.guestTeamNormalTimeScore;
                                sendEvent(tempBean, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "updateScore: ", e);
        } finally {
            // Fallback source for names: with no live bean, names and match time come from the
            // push FootballPushManager already holds for this match id, if any.
            PushScore pushScoreNew = FootballPushManager.getInstance().getPushScore(data.matchId);
            if (tempBean != null) {
                data.hostTeamName = tempBean.hostTeamName;
                data.enHostTeamName = tempBean.enHostTeamName;
                data.guestTeamName = tempBean.guestTeamName;
                data.enGuestTeamName = tempBean.enGuestTeamName;
                data.matchTime = tempBean.matchTime;
                data.tcHostTeamName = tempBean.getTcHostTeamName();
                data.tcGuestTeamName = tempBean.getTcGuestTeamName();
            } else {
                if (pushScoreNew != null) {
                    data.hostTeamName = pushScoreNew.hostTeamName;
                    data.enHostTeamName = pushScoreNew.enHostTeamName;
                    data.guestTeamName = pushScoreNew.guestTeamName;
                    data.enGuestTeamName = pushScoreNew.enGuestTeamName;
                    data.matchTime = pushScoreNew.matchTime;
                    data.tcHostTeamName = pushScoreNew.getTcHostTeamName();
                    data.tcGuestTeamName = pushScoreNew.getTcGuestTeamName();
                }
            }
            // Runs for every accepted push; isHostScore keeps whatever value the push carried when
            // no score change was found.
            scoreAnimationHelper.footballScore(data, data.isHostScore(), true);
            if (tempBean != null) {
                boolean isFinish = tempBean.isFinished();
                // A finished match, or an abnormal one whose normal scores are both 0, is removed
                // so later pushes for it are not kept.
                boolean isHomeAwayScoreRemove = tempBean.isAbnormal() && tempBean.awayTeamNormalScore == 0 && tempBean.homeTeamNormalScore == 0;
                if (isFinish || isHomeAwayScoreRemove) {
                    FootballPushManager.getInstance().remove(tempBean.matchId);
                }
            }
        }
    }


    /**
     * Merges period and statistics figures into the list bean; unlike the other updates it does
     * not filter by sport id, and most counters only ever rise.
     */
    public void updateBallScore(FootballScore data) {
        if (scoreAnimationHelper == null) {
            return;
        }
        MatchScheduleListItemBean tempBean = null;//先在id下寻找
        boolean isRemove = false;
        try {
            getInstance().getPushDataCache().put("FootballScore_" + data.matchId, data);
            if (getMapData() != null) {
                SoftReference<MatchScheduleListItemBean> beanRef = getMapData().get(data.getMatchId());
                if (beanRef != null) {
                    tempBean = beanRef.get();
                    // Returning here still runs the finally block, but with tempBean null nothing
                    // is removed.
                    if (tempBean == null) {
                        return;
                    }
                    if (tempBean != null) {
                        if (tempBean.matchId == data.getMatchId()) {
                            data.hostTeamName = tempBean.hostTeamName;
                            data.guestTeamName = tempBean.guestTeamName;
                            boolean isUpdate = false;
                            if (data.getHalfScore() != null) {//上半场
                                // Half-time scores only grow: a bean at 1 takes a pushed 2, while
                                // a pushed 0 is ignored, so out-of-order pushes cannot lower them.
                                if (data.getHalfScore().getTeam1() > tempBean.hostHalfScore) {//主队上半场
                                    tempBean.hostHalfScore = data.getHalfScore().getTeam1();
                                    isUpdate = true;
                                }
                                if (data.getHalfScore().getTeam2() > tempBean.guestHalfScore) {//客队上半场
                                    tempBean.guestHalfScore = data.getHalfScore().getTeam2();
                                    isUpdate = true;
                                }
                            }
                            long oldTimePlayed = tempBean.timePlayed;
                            if (data.getCornerKicks() != null) {//角球
                                // Corners, yellows and reds share one stats object on
                                // bean.penalty, created with zero counts for this match on first
                                // use and written back after each block.
                                MatchScheduleTodayStatsResponseItemBean tempScore = tempBean.penalty;
                                if (tempScore == null) {
                                    tempScore = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                                }
                                if (data.getCornerKicks().getTeam1() > tempScore.getHostCorner()) {//主队
                                    tempScore.setHostCorner(data.getCornerKicks().getTeam1());
                                    isUpdate = true;
                                }
                                if (data.getCornerKicks().getTeam2() > tempScore.getGuestCorner()) {//客队
                                    tempScore.setGuestCorner(data.getCornerKicks().getTeam2());
                                    isUpdate = true;
                                }
                                tempBean.penalty = tempScore;
                            }
                            if (data.getYellowCards() != null) {//黄牌
                                MatchScheduleTodayStatsResponseItemBean tempScore = tempBean.penalty;
                                if (tempScore == null) {
                                    tempScore = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                                }
                                if (data.getYellowCards().getTeam1() > tempScore.getHostYellow()) {//主队
                                    tempScore.setHostYellow(data.getYellowCards().getTeam1());
                                    isUpdate = true;
                                }
                                if (data.getYellowCards().getTeam2() > tempScore.getGuestYellow()) {//客队
                                    tempScore.setGuestYellow(data.getYellowCards().getTeam2());
                                    isUpdate = true;
                                }
                                tempBean.penalty = tempScore;
                            }
                            if (data.getRedCards() != null) {//红牌
                                MatchScheduleTodayStatsResponseItemBean tempScore = tempBean.penalty;
                                if (tempScore == null) {
                                    tempScore = new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0);
                                }
                                // Red cards go through computeWhoScore instead of the larger-wins
                                // rule, so index 2 alone decides whether the stored pair is
                                // replaced by indexes 0 and 1.
                                int[] tempInt = ScoreListUtil.computeWhoScore(tempScore.getHostRed(), data.getRedCards().getTeam1(), tempScore.getGuestRed(), data.getRedCards().getTeam2());
                                if (tempInt[2] > 0) {
                                    tempScore.setHostRed(tempInt[0]);//主队
                                    tempScore.setGuestRed(tempInt[1]);//客队
                                    isUpdate = true;
                                }
                                tempBean.penalty = tempScore;
                            }
                            // Period rows are built when the bean's status is overtime or
                            // penalties, or when the push carries overtime or penalty figures at
                            // all.
                            if (ConstantStatusCode.isPenalties(tempBean.statusCode) || ConstantStatusCode.isOverTime(getSportType(), tempBean.statusCode) || data.getOvertime() != null || data.getPenalties() != null) {

                                MatchScheduleTodayPeriodBean period;
                                if (tempBean.period == null) {
                                    period = new MatchScheduleTodayPeriodBean();
                                    isUpdate = true;
                                } else {
                                    period = tempBean.period;
                                }

                                //正常时间的得分
                                MatchScheduleTodayPeriodItemScoreBean normalTime;
                                // Normal time is seeded from the bean's running totals and
                                // afterwards only raised toward them; creating any missing row
                                // also counts as a change, so the first build is always sent.
                                if (period.Normaltime == null) {
                                    normalTime = new MatchScheduleTodayPeriodItemScoreBean(tempBean.hostTeamScore, tempBean.guestTeamScore);
                                    isUpdate = true;
                                } else {
                                    normalTime = period.Normaltime;
                                    if (normalTime.getTeam1() < tempBean.hostTeamScore) {
                                        normalTime.setTeam1(tempBean.hostTeamScore);
                                        isUpdate = true;
                                    }
                                    if (normalTime.getTeam2() < tempBean.guestTeamScore) {
                                        normalTime.setTeam2(tempBean.guestTeamScore);
                                        isUpdate = true;
                                    }
                                }
                                period.Normaltime = normalTime;
                                //加时赛得分
                                MatchScheduleTodayPeriodItemScoreBean overtime;
                                if (period.Overtime == null) {
                                    overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                    isUpdate = true;
                                } else {
                                    overtime = period.Overtime;
                                }
                                // Overtime and penalties use larger-wins per team, e.g. a stored
                                // overtime of 1-0 with a push of 1-2 becomes 1-2.
                                if (data.getOvertime() != null) {
                                    if (overtime.getTeam1() < data.getOvertime().getTeam1()) {
                                        overtime.setTeam1(data.getOvertime().getTeam1());
                                        isUpdate = true;
                                    }
                                    if (overtime.getTeam2() < data.getOvertime().getTeam2()) {
                                        overtime.setTeam2(data.getOvertime().getTeam2());
                                        isUpdate = true;
                                    }
                                }
                                period.Overtime = overtime;
                                //点球得分
                                MatchScheduleTodayPeriodItemScoreBean penalties;
                                if (period.Penalties == null) {
                                    penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                    isUpdate = true;
                                } else {
                                    penalties = period.Penalties;
                                }
                                if (data.getPenalties() != null) {
                                    if (penalties.getTeam1() < data.getPenalties().getTeam1()) {
                                        penalties.setTeam1(data.getPenalties().getTeam1());
                                        isUpdate = true;
                                    }
                                    if (penalties.getTeam2() < data.getPenalties().getTeam2()) {
                                        penalties.setTeam2(data.getPenalties().getTeam2());
                                        isUpdate = true;
                                    }
                                }
                                period.Penalties = penalties;
                                tempBean.period = period;
                            }
                            // isScorePush is set before sending so receivers can tell a
                            // push-driven change apart.
                            if (isUpdate) {
                                tempBean.isScorePush = true;
                                //更新比分
                                sendEvent(tempBean, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "updateBallScore: ", e);
        } finally {
            // Same removal rule as updateScore, checked even when no figure changed.
            if (tempBean != null) {
                isRemove = tempBean.isFinished();
                isRemove = isRemove || (tempBean.isAbnormal() && tempBean.awayTeamNormalScore == 0 && tempBean.homeTeamNormalScore == 0);
                if (isRemove) {
                    FootballPushManager.getInstance().remove(tempBean.matchId);
                }
            }
        }
    }

    /**
     * Sport id 1 is what updateStatus and updateScore compare incoming pushes against, and it is
     * passed to ConstantStatusCode.isOverTime.
     */
    @Override
    public int getSportType() {
        return 1;
    }
}
