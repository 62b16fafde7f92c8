/*
 * Gson target whose dataList elements stay untyped Objects.
 */
package com.dq17.ballworld.score.ui.match.scorelist.bean;

import java.util.List;

/**
 * The incidents (goals, cards) of the listed football matches.
 */
public class MatchListEventsResponse {
    public List<Object> dataList;
}
