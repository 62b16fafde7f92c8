/*
 * Plain holder for the version check answer, with one getter and setter per field and no logic or
 * defaults.
 */
package com.yb.ballworld.common.data.bean;

/**
 * The latest app version for the channel.
 * What the update dialog shows (as PkgInfo names it: version, title, msg, officialUrl),
 * the package to download and whether the update is forced.
 */
public class VersionInfo {

    private String channelCode;
    /**
     * Kept as a string as given; nothing here compares it with the installed version.
     */
    private String version;
    private String title;
    private String msg; // what the update brings
    private String downloadUrl; // the package
    private String officialUrl; // the website, offered when the update fails
    /**
     * A primitive boolean, so an answer that never sets it reads as false, which means the update
     * is not forced.
     */
    private boolean forceUpdate;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
