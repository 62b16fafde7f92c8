/*
 * Turns the corners-and-cards request's JSON text into a MatchListPeriodAndStatsResponse and does
 * not return null.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Reads the corners and cards of the score list (the response's data as JSON).
 */
public class MatchListPeriodAndStatsResponseFunction implements Function<String, MatchListPeriodAndStatsResponse> {

    /**
     * No corners and cards: stands in when that request fails, so the list still shows.
     */
    public static MatchListPeriodAndStatsResponse buildEmpty() {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        // A fresh mutable list, so readers get an empty dataList rather than null.
        response.dataList = new ArrayList<>();
        return response;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(String json) {
        MatchListPeriodAndStatsResponse response = new Gson().fromJson(json, MatchListPeriodAndStatsResponse.class);
        // A null parse becomes an empty dataList, which MatchConsumer.applyStats treats as nothing
        // to join, leaving the list as it was.
        return response == null ? buildEmpty() : response;
    }
}
