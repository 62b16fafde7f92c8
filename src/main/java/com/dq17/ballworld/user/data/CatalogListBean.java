/*
 * Wraps a list of catalogs, each an id and a name held as strings.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The feedback catalogs (getCatalogList); a report names one by catalogId.
 */
public class CatalogListBean {

    /**
     * Null until set, with no empty default.
     */
    private List<Catalog> list;

    public List<Catalog> getList() {
        return list;
    }

    public void setList(List<Catalog> list) {
        this.list = list;
    }

    /**
     * One feedback catalog.
     */
    public static class Catalog {
        /**
         * A string, so compare it with equals rather than ==.
         */
        private String id;
        private String name;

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
    }
}
