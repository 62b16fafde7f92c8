/*
 * Launch image model. Gson fills imageUrl and sort, while fileType and localPath have only
 * setters, so client code supplies those two.
 */
package com.dq17.ballworld.information.ui.home.bean;

/**
 * One launch (splash) image from the server, with the local file it was downloaded to.
 */
public class LaunchImg {
    private String imageUrl;
    private int sort;
    /** 1: image, 2: video. */
    private int fileType;
    /**
     * Null until setLocalPath is called.
     */
    private String localPath;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
