/*
 * Wraps one News object holding a list of untyped items.
 */
package com.dq17.ballworld.information.ui.home.bean.hot;

import java.util.List;

/**
 * The hot news page: its news list.
 */
public class InfoHotList {
    private News news;

    public News getNews() {
        return news;
    }

    public static class News {
        /**
         * Elements are Object, so Gson builds them as maps, lists or primitives.
         */
        public List<Object> list;
    }
}
