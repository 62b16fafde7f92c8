/*
 * No setters, so both fields are filled only by reflection; until then both getters return null.
 */
package com.yb.ballworld.config.api;

import java.util.List;

/**
 * The menu switch list, with the welcome picture's switch apart.
 */
public class MenuConfig {
    private String isViewPicture;
    private List<Menu> list;

    public String getIsViewPicture() {
        return isViewPicture;
    }

    public List<Menu> getList() {
        return list;
    }
}
