/*
 * Plain holder for one ad entry, with a getter and setter per field and no logic.
 */
package com.yb.ballworld.common.data.bean;

/**
 * A promotion ad, stamped with the ad position code it was requested for.
 */
public class CommonAdv {

    /**
     * Lets ads fetched for different positions be told apart once they sit in one list.
     */
    private String advCode;
    private String id;
    private String title;
    private String imgUrl;
    private String jumpUrl; // opened when the ad is tapped
    /**
     * Only carried; this class does not implement Comparable and does not order by it.
     */
    private int sort;

    public String getAdvCode() {
        return advCode;
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
