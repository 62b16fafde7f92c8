/*
 * Parses the list JSON, then writes the constructor's sportType onto the response and onto every
 * non-null match in its four state lists, so later code can route the list by sport.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Reads the score list (the response's data as JSON) and marks each match with its sport. A
 * body that cannot be read is an error, or an empty list when emptyOnError is set.
 */
public class MatchListResponseFunction implements Function<String, MatchScheduleTodayResponse> {
    /**
     * When false, a parse failure ends the stream with an error. When true, it yields an empty
     * response stamped with the sport.
     */
    private final boolean emptyOnError;
    private final int sportType;

    public MatchListResponseFunction(boolean emptyOnError, int sportType) {
        this.emptyOnError = emptyOnError;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(String json) throws Exception {
        MatchScheduleTodayResponse response;
        try {
            // Gson signals a malformed body with a RuntimeException, which is the only kind caught
            // here.
            response = new Gson().fromJson(json, MatchScheduleTodayResponse.class);
        } catch (RuntimeException e) {
            if (!emptyOnError) {
                throw e;
            }
            response = null;
        }
        if (response == null) {
            // Also covers Gson's null for an empty body, whatever emptyOnError says. Each list of
            // the new response is handled by mark, which skips null lists.
            response = new MatchScheduleTodayResponse();
        }
        // MatchConsumer reads this to pick ScoreDataManager.getScoreDataManager(list.sportType),
        // so a wrong value would store the list under another sport.
        response.sportType = sportType;
        mark(response.going);
        mark(response.uncoming);
        mark(response.finished);
        mark(response.unknown);
        return response;
    }

    private void mark(List<MatchScheduleListItemBean> list) {
        if (list == null) {
            return;
        }
        for (MatchScheduleListItemBean bean : list) {
            if (bean != null) {
                bean.sportType = sportType;
            }
        }
    }
}
