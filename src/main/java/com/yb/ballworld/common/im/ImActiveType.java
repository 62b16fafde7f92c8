/*
 * Getters only; the two strings match the two type fields that GrayImHelper stores.
 */
package com.yb.ballworld.common.im;

/**
 * The IM channel choice pushed to the room-switch room.
 */
public class ImActiveType {
    private String activeType;
    private String grayActiveType;

    public String getActiveType() {
        return activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType;
    }
}
