package com.yb.ballworld.common.data.bean;

/**
 * A promotion ad, stamped with the ad position code it was requested for.
 */
public class CommonAdv {

    private String advCode;

    public String getAdvCode() {
        return advCode;
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }
}
