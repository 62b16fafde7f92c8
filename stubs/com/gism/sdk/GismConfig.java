// UC GISM SDK stand-in (not served): the set-up GismSDK.init receives.
package com.gism.sdk;

import android.app.Application;

public class GismConfig {
    private String appId;
    private String appName;
    private String appChannel;

    public static Builder newBuilder(Application application) {
        return new Builder();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public static class Builder {
        private final GismConfig config = new GismConfig();

        public Builder appID(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return config;
        }
    }
}
