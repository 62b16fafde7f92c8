/*
 * Gson target whose dataList elements stay untyped Objects.
 */
package com.dq17.ballworld.score.ui.match.scorelist.bean;

import java.util.List;

/**
 * The odds of the listed matches.
 */
public class MatchListOddsResponse {
    public List<Object> dataList;
}
