/*
 * Holds three strings from the upload answer: the file's URL, its name and its type.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The upload host's answer to UserHttpApi.uploadFile.
 */
public class FileDataBean {

    /** URL of the uploaded file */
    private String imgUrl;
    /**
     * No default; it stays null when the answer leaves it out.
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
