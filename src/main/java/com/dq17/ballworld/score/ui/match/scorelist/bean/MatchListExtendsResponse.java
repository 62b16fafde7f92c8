/*
 * Gson target whose dataList elements stay untyped Objects.
 */
package com.dq17.ballworld.score.ui.match.scorelist.bean;

import java.util.List;

/**
 * Extra data of the listed matches.
 */
public class MatchListExtendsResponse {
    public List<Object> dataList;
}
