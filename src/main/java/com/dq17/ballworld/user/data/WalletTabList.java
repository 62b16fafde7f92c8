/*
 * Describes one pay channel with its display name, its icon and the amount bounds allowed for it.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One pay channel (getWalletList); recharge takes its channelId.
 */
public class WalletTabList {

    private String channelId;
    private String channelName;
    private String iconUrl;
    /**
     * minAmount and maxAmount are strings, and nothing here checks that the first is below the
     * second. A caller enforcing the range must parse both: with bounds of 10 and 500, an entry of
     * 600 is rejected only after conversion.
     */
    private String minAmount;
    private String maxAmount;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }
}
