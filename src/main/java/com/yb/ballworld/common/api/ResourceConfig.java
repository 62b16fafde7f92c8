/*
 * Gson model of a remote resource configuration; each field is bound to its JSON key by
 * @SerializedName, so a Java field can be renamed freely but the annotation value must keep
 * matching the key. The switches for matches, anchor live, information and YouLiao start on, the
 * live-room ad starts off and its link starts empty. These starting values remain when a key is
 * absent, because Gson builds the object through the implicit no-argument constructor. String
 * fields without an initializer stay null when their key is missing.
 */
package com.yb.ballworld.common.api;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.utils.DefaultV;

public class ResourceConfig {

    /**
     * Gson reads and writes the fields directly, so the getters and setters below play no part in
     * parsing.
     */
    @SerializedName("newsShareDomain")
    private String newsShareDomain;

    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList;

    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress;//视频商家域名

    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey;//视频商家 appkey

    @SerializedName("liveContractQq")
    private String liveContractQq;//主播签约QQ

    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq;//客服QQ

    @SerializedName("videoDomain")
    private String videoDomain;//视频域名

    /**
     * 是否开启赛事.默认开启
     */
    @SerializedName("isShowMatch")
    private boolean isShowMatch = true;

    /**
     * 是否开启主播直播.默认开启
     */
    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive = true;

    /**
     * 是否开启资讯.默认开启
     */
    @SerializedName("isShowInformation")
    private boolean isShowInformation = true;
    /**
     * 是否开启有料.默认开启
     */
    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao = true;

    /**
     * 直播间是否显示广告。默认关闭
     */
    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd = false;

    /**
     * 直播间广告点击之后跳转的链接地址
     */
    @SerializedName("liveAdLink")
    private String liveAdLink = "";

    public String getNewsShareDomain() {
        return newsShareDomain;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public void setNo1VideoWhiteList(String no1VideoWhiteList) {
        this.no1VideoWhiteList = no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public String getNo2VideoAppkey() {
        return no2VideoAppkey;
    }

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public String getLiveContractQq() {
        return liveContractQq;
    }

    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    /**
     * The getter keeps the field's is-prefix while the setter drops it, as in setShowMatch;
     * renaming these methods leaves the JSON binding untouched.
     */
    public boolean isShowMatch() {
        return isShowMatch;
    }

    public void setShowMatch(boolean showMatch) {
        isShowMatch = showMatch;
    }

    public boolean isShowAnchorLive() {
        return isShowAnchorLive;
    }

    public void setShowAnchorLive(boolean showAnchorLive) {
        isShowAnchorLive = showAnchorLive;
    }

    public boolean isShowInformation() {
        return isShowInformation;
    }

    public void setShowInformation(boolean showInformation) {
        isShowInformation = showInformation;
    }

    public boolean isShowYouLiao() {
        return isShowYouLiao;
    }

    public void setShowYouLiao(boolean showYouLiao) {
        isShowYouLiao = showYouLiao;
    }

    public String getOnlineCustomerServiceQq() {
        return onlineCustomerServiceQq;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }

    public boolean isShowLiveAd() {
        return isShowLiveAd;
    }

    public void setShowLiveAd(boolean showLiveAd) {
        isShowLiveAd = showLiveAd;
    }

    /**
     * Starts as an empty string, so a config with no liveAdLink key yields empty text here rather
     * than null.
     */
    public String getLiveAdLink() {
        return liveAdLink;
    }

    public void setLiveAdLink(String liveAdLink) {
        this.liveAdLink = liveAdLink;
    }

    @Override
    public String toString() {
        // Builds a one-line text form of the flags and strings; values are appended as they are,
        // so a missing string shows as the text null.
        final StringBuffer sb = new StringBuffer("ResourceConfig{");
        sb.append(", newsShareDomain='").append(newsShareDomain).append('\'');
        sb.append(", no1VideoWhiteList='").append(no1VideoWhiteList).append('\'');
        sb.append(", no2VideoRequestAddress='").append(no2VideoRequestAddress).append('\'');
        sb.append(", no2VideoAppkey='").append(no2VideoAppkey).append('\'');
        sb.append(", liveContractQq='").append(liveContractQq).append('\'');
        sb.append(", onlineCustomerServiceQq='").append(onlineCustomerServiceQq).append('\'');
        sb.append(", isShowMatch=").append(isShowMatch);
        sb.append(", isShowAnchorLive=").append(isShowAnchorLive);
        sb.append(", isShowInformation=").append(isShowInformation);
        sb.append(", isShowYouLiao=").append(isShowYouLiao);
        sb.append(", isShowLiveAd=").append(isShowLiveAd);
        sb.append(", liveAdLink=").append(liveAdLink);
        sb.append('}');
        return sb.toString();
    }

    public String getVideoDomain() {
        // The only getter that passes its value through DefaultV.stringV instead of returning the
        // raw field.
        return DefaultV.stringV(videoDomain);
    }

    public void setVideoDomain(String videoDomain) {
        this.videoDomain = videoDomain;
    }
}
