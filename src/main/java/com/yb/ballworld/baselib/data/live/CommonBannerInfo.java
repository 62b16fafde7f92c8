/*
 * One banner with its image, jump target, position and sort key; nothing here orders the list,
 * which is left to whoever sorts by the sort key.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * A banner from the banner list.
 */
public class CommonBannerInfo {

    private String id;
    private String title;
    private String imageUrl;
    private String jumpUrl;
    /**
     * Names where the banner goes as a string; nothing here checks it.
     */
    private String position;
    /**
     * Sort key; 0 when absent.
     */
    private int sort;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
