/*
 * Getters only, so both fields stay null unless filled by reflection; channelType is a string, not
 * a number.
 */
package com.yb.ballworld.information.data;

/**
 * Channel parameters handed to the SMS-code login: channelType "1" carries the anchor id.
 */
public class LoginParams {
    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
