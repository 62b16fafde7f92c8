/*
 * One instance serves one load. Its list and stats fields remember what has arrived so far, so the
 * stats can be joined whichever answer comes first. Each accept dispatches on the object's runtime
 * type; anything else is only logged.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import com.dq17.ballworld.score.ui.match.manager.ScoreDataManager;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Joins the three answers of one score-list load (the list, its corners and cards, its odds),
 * which come in any order, on the main thread. The list is kept in its sport's ScoreDataManager
 * and published with the refresh type; corners and cards are put on the list's matches (the list
 * is published again if they come after it); the odds are published as they are.
 */
public class MatchConsumer implements Consumer<Object> {
    /**
     * Used only to tag the log line.
     */
    private final String key;
    private final LiveDataWrap<MatchScheduleTodayResponse> listResult;
    private final LiveDataWrap<MatchListOddsResponse> oddsResult;
    private final RefreshType type;
    /**
     * Null until the list arrives, then kept so that stats coming later can be applied to it.
     */
    private MatchScheduleTodayResponse list;
    private MatchListPeriodAndStatsResponse stats;

    public MatchConsumer(String key, LiveDataWrap<MatchScheduleTodayResponse> listResult,
                         LiveDataWrap<MatchListOddsResponse> oddsResult, RefreshType type) {
        this.key = key;
        this.listResult = listResult;
        this.oddsResult = oddsResult;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        Logan.d("MatchConsumer", key + " <- " + (o == null ? null : o.getClass().getSimpleName()));
        // Stats are applied before the manager and the observers get the list, so if stats came
        // first, the first publication already carries them.
        if (o instanceof MatchScheduleTodayResponse) {
            list = (MatchScheduleTodayResponse) o;
            applyStats();
            ScoreDataManager.getScoreDataManager(list.sportType).setData(list);
            listResult.setData(list, type);
        } else if (o instanceof MatchListPeriodAndStatsResponse) {
            stats = (MatchListPeriodAndStatsResponse) o;
            // The list is published again only when at least one stats entry matched a listed
            // match. If the list has not arrived yet, the stats wait in the field.
            if (list != null && applyStats()) {
                listResult.setData(list, type);
            }
        } else if (o instanceof MatchListOddsResponse) {
            oddsResult.setData((MatchListOddsResponse) o, type);
        }
    }

    private boolean applyStats() {
        if (list == null || stats == null || stats.dataList == null || stats.dataList.isEmpty()) {
            return false;
        }
        boolean applied = false;
        for (MatchScheduleTodayStatsResponseItemBean item : stats.dataList) {
            // The non-short-circuit | makes every list be searched for every item. For example, an
            // item for match 7 that is only in finished gives false|false|true|false, which is
            // true.
            applied |= apply(list.going, item) | apply(list.uncoming, item)
                    | apply(list.finished, item) | apply(list.unknown, item);
        }
        return applied;
    }

    /**
     * Sets the item on the first bean with the same matchId and stops there. Returns whether such
     * a bean was found.
     */
    private static boolean apply(List<MatchScheduleListItemBean> beans, MatchScheduleTodayStatsResponseItemBean item) {
        if (beans == null || item == null) {
            return false;
        }
        for (MatchScheduleListItemBean bean : beans) {
            if (bean != null && bean.matchId == item.getMatchId()) {
                bean.penalty = item;
                return true;
            }
        }
        return false;
    }
}
