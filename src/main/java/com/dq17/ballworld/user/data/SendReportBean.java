/*
 * Carries the fields of one feedback submission; it has no logic, and any field left unset stays
 * null.
 */
package com.dq17.ballworld.user.data;

/**
 * Feedback request bean; UserHttpApi.sendReportDetails serializes it with Gson as the JSON body.
 */
public class SendReportBean {

    private String userId;
    /** id of a CatalogListBean.Catalog */
    private String catalogId;
    private String content;
    /**
     * Holds a single string, so a report carries at most one image reference in this field.
     */
    private String imgUrl;
    /**
     * No format check happens here; any string, including an empty one, is stored as given.
     */
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
