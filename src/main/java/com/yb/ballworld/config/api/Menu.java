/*
 * Mutable bean holding one switch as two strings, id and isView, with getters and setters and no
 * checks on either value.
 */
package com.yb.ballworld.config.api;

/**
 * One menu switch: its id, and isView "1" when shown.
 */
public class Menu {
    private String id;
    private String isView;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }
}
