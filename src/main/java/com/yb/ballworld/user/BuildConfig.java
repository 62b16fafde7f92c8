package com.yb.ballworld.user;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.yb.ballworld.user";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "J35";
    public static final Integer ENV_DEVELOP = 1;
    public static final Boolean COMMUNITY_SWITCH = true;
    public static final Boolean ENV_LOG = (COMMUNITY_SWITCH);
    public static final Boolean ENV_SWITCH = (ENV_LOG);
    public static final Integer IM_TYPE = 2;
    public static final Boolean INFORMATION_SWITCH = (ENV_SWITCH);
    public static final Boolean INTELLIGENCE_SWITCH = false;
    public static final Boolean LIVE_SWITCH = (INFORMATION_SWITCH);
    public static final Boolean MATCH_SWITCH = (LIVE_SWITCH);
    public static final Integer PUSH_TYPE = (IM_TYPE);
    public static final Boolean SCORE_SWITCH = (MATCH_SWITCH);
    public static final Boolean TINKER_DEVICE = (SCORE_SWITCH);
    public static final Boolean USER_SWITCH = (TINKER_DEVICE);
}
