/*
 * Holds one popular search entry as plain fields with getters and setters, with no checks,
 * defaults or logic of its own.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * A hot search word; its keyword and searchType are what a live search sends.
 */
public class LiveSearchPopular {

    private String id;
    private String keyword;
    private String searchType;
    /**
     * hotNum is a long, so counts past the int range still fit; nothing in this class sorts
     * entries by hotNum or by sort, so any ordering is up to the caller.
     */
    private long hotNum;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public long getHotNum() {
        return hotNum;
    }

    public void setHotNum(long hotNum) {
        this.hotNum = hotNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
