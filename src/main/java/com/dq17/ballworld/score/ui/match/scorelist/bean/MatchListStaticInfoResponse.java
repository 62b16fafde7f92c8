/*
 * Gson target whose dataList elements stay untyped Objects.
 */
package com.dq17.ballworld.score.ui.match.scorelist.bean;

import java.util.List;

/**
 * Static data of the listed matches (leagues, teams).
 */
public class MatchListStaticInfoResponse {
    public List<Object> dataList;
}
