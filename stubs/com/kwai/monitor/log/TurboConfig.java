// Kwai TurboAgent SDK stand-in (not served): the set-up TurboAgent.init receives.
package com.kwai.monitor.log;

import android.app.Application;

public class TurboConfig {
    private String appId;
    private String appName;
    private String appChannel;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public static class TurboConfigBuilder {
        private final TurboConfig config = new TurboConfig();

        public static TurboConfigBuilder create(Application application) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        /**
         * The flag is dropped here; the SDK builder keeps it for TurboAgent.init.
         */
        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
