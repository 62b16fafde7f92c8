/*
 * Turns the odds request's JSON text into a MatchListOddsResponse and does not return null.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

import com.dq17.ballworld.score.ui.match.scorelist.bean.MatchListOddsResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Reads the odds of the score list (the response's data as JSON).
 */
public class MatchListOddsResponseFunction implements Function<String, MatchListOddsResponse> {

    /**
     * No odds: stands in when that request fails, so the list still shows.
     */
    public static MatchListOddsResponse buildEmpty() {
        MatchListOddsResponse response = new MatchListOddsResponse();
        // A fresh mutable list, so readers get an empty dataList rather than null.
        response.dataList = new ArrayList<>();
        return response;
    }

    @Override
    public MatchListOddsResponse apply(String json) {
        MatchListOddsResponse response = new Gson().fromJson(json, MatchListOddsResponse.class);
        // Gson gives null for an empty body, and that case becomes an empty list, so MatchConsumer
        // still gets an odds object to publish. A malformed body throws instead.
        return response == null ? buildEmpty() : response;
    }
}
