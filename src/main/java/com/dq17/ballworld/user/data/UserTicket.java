/*
 * Holds a registration ticket together with the mobile number and the area number it goes with.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The registration ticket (appRegisterTicket) that appRegistDone sends as registTicket.
 */
public class UserTicket {

    /**
     * Kept as an opaque string; nothing here ties it to mobile or areaNo, and the three are stored
     * independently.
     */
    private String registTicket;
    private String mobile;
    private String areaNo;

    public String getRegistTicket() {
        return registTicket;
    }

    public void setRegistTicket(String registTicket) {
        this.registTicket = registTicket;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }
}
