/*
 * Gson model of an upload result: the file's URL, its name and its type, all strings with getters
 * and setters.
 */
package com.dq17.ballworld.information.ui.home.bean;

/**
 * Gson bean of an uploaded file; the code reads none of its fields.
 */
public class FileDataBean {

    /** URL of the uploaded file */
    private String imgUrl;
    /**
     * Any of these fields stays null when the response lacks its key.
     */
    private String fileName;
    /** the type the upload was sent with */
    private String type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
