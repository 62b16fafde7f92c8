/*
 * Gson model of the news home tabs: a list of CustomLablesBean entries. Each holds a tab type,
 * ids, media type and sport type, readable through getters only.
 */
package com.dq17.ballworld.information.ui.home.bean;

import java.util.List;

/**
 * The news home tabs.
 */
public class TabEntity {
    private List<CustomLablesBean> customLables;

    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }

    /**
     * One tab. lableType 2 is the hot tab; mediaType "1" is video.
     */
    public static class CustomLablesBean {
        /**
         * An int, so a missing key reads as 0, which is never the hot value 2.
         */
        private int lableType;
        private String id;
        private String categoryId;
        /**
         * A String, so compare it with "1", not with the number 1.
         */
        private String mediaType;
        private String sportType;

        public int getLableType() {
            return lableType;
        }

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }
    }
}
