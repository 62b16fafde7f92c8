/*
 * Read-only tag model: lable, picUrl, referId and type have getters but no setters, so only Gson,
 * through reflection, fills them.
 */
package com.dq17.ballworld.information.ui.home.bean;

/**
 * A tag (team, league, player ...) as listed by the tag search and attached to a publication.
 */
public class IndexLableLetterBean {
    private String lable;
    private String picUrl;
    private String referId;
    /**
     * A String, so type values are compared as text.
     */
    private String type;

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return type;
    }
}
