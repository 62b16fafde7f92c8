/*
 * Splits one sport's matches into four lists by state; the transient sportType is skipped by Java
 * serialization and by Gson's default handling, so it is set in code rather than read from the
 * data.
 */
package com.yb.ballworld.baselib.data.response;

import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/**
 * The score list of one sport, by state.
 */
public class MatchScheduleTodayResponse {
    /**
     * The sport of the list, set when it is read.
     */
    public transient int sportType;
    /**
     * Any of the four lists can be null when its key is absent, so readers check each one before
     * iterating.
     */
    public List<MatchScheduleListItemBean> going;
    public List<MatchScheduleListItemBean> uncoming;
    public List<MatchScheduleListItemBean> finished;
    public List<MatchScheduleListItemBean> unknown;
}
