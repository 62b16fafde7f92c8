/*
 * Holds the user's current level id together with the list of Nobility levels, each carrying an
 * id, name, icon, price and length in days, as plain data with no lookup logic.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * Live room data parsed from the server's response.
 * The nobility levels on offer and the user's current one.
 */
public class VipConfig {

    private String nobilityId; // the user's current nobility
    /**
     * To find the current level in this list, a caller matches nobilityId against each Nobility id
     * with equals; no helper here does it, and the list may be null.
     */
    private List<Nobility> list;

    public String getNobilityId() {
        return nobilityId;
    }

    public void setNobilityId(String nobilityId) {
        this.nobilityId = nobilityId;
    }

    public List<Nobility> getList() {
        return list;
    }

    public void setList(List<Nobility> list) {
        this.list = list;
    }

    /**
     * A nobility level; its id is what opening it sends as nobilityId.
     */
    public static class Nobility {

        private String id;
        private String name;
        private String icon;
        /**
         * price is a long with no currency or scale applied here.
         */
        private long price;
        /**
         * days is an int with no range check, so zero or negative values are stored as given.
         */
        private int days;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
