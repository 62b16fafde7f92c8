/*
 * Holder for the tab answer: the channel code and a list of nested Tab entries, each with a code,
 * a name and an open flag.
 */
package com.yb.ballworld.common.data.bean;

import java.util.List;

/**
 * Which tabs the channel may show.
 * The channel it was asked for, and each tab with whether it is open.
 */
public class TabConfigRes {

    private String channelCode;
    /**
     * Stored and returned as the same list without copying, and null until set.
     */
    private List<Tab> tabs;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    /**
     * One tab of the app.
     */
    public static class Tab {

        private String code;
        private String name;
        /**
         * An int, not a boolean, so compare it with 1.
         */
        private int isOpen; // 1: shown

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }
}
