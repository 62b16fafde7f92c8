/*
 * Eager singleton with no state; both methods return constants, so every caller gets the same
 * answers on every call.
 */
package com.yb.ballworld.skin;

/**
 * Service settings of the app's skin; no H5 address is set here, so the environment's is used.
 */
public final class ServiceSettingManager {
    private static final ServiceSettingManager INSTANCE = new ServiceSettingManager();

    private ServiceSettingManager() {
    }

    public static ServiceSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an empty string, never null.
     */
    public String getH5Url() {
        return "";
    }

    /** Whether chat rooms pull their history on joining; no setting turns it off here. */
    public boolean isPullChatHistoryMsg() {
        return true;
    }
}
