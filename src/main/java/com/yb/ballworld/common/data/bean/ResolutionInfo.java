/*
 * Entries compare by sort alone, so sorting a list of them needs only the sort values.
 */
package com.yb.ballworld.common.data.bean;

/**
 * One stream address of a live room: its resolution type (ud, hd, sd, ld, ori), its format (flv,
 * rtmp, m3u8) and URL. Lists sort by sort, lowest first.
 */
public class ResolutionInfo implements Comparable<ResolutionInfo> {
    private String resolutionType;
    private String videoFormat;
    private String url;
    /**
     * Has a setter but no getter; the three-argument constructor leaves it at 0, so entries built
     * that way all tie and keep their order under a stable sort such as List.sort.
     */
    private int sort;

    public ResolutionInfo() {
    }

    public ResolutionInfo(String resolutionType, String videoFormat, String url) {
        this.resolutionType = resolutionType;
        this.videoFormat = videoFormat;
        this.url = url;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(ResolutionInfo o) {
        // Integer.compare cannot overflow the way subtraction can; for example, sort 2 against 5
        // gives a negative result. Two entries with different URLs but the same sort compare as 0,
        // so the ordering is not consistent with equals.
        return Integer.compare(sort, o.sort);
    }
}
