/*
 * Pairs a date string with a list of AnchorHotMatch entries, as plain accessors.
 */
package com.yb.ballworld.baselib.data.live.data.response;

import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;

import java.util.List;

/**
 * The live home's matches of the day.
 */
public class HotMatchResponse {

    /**
     * date is kept as text with no parsing or format check here.
     */
    private String date;
    private List<AnchorHotMatch> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorHotMatch> getList() {
        return list;
    }

    public void setList(List<AnchorHotMatch> list) {
        this.list = list;
    }
}
