// ByteDance AppLog SDK stand-in (not served): the set-up AppLog.init receives.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Setters below store nothing here; the SDK keeps each setting.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }
}
