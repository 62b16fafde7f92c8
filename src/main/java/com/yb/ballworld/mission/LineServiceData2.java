/*
 * Getter-only bean, so every field is set by reflection or stays at its default. It shares four
 * field names with LineServiceData, including serviceType with the same Integer type.
 */
package com.yb.ballworld.mission;

/**
 * The channel's service settings: chat address and type, watermark, QQ and email contacts,
 * switches; a pushed copy names its version, channel and client type.
 */
public class LineServiceData2 {
    private String echatUrl;
    private Integer serviceType;
    private String markLogo;
    private String qqService;
    private String emailService;
    /**
     * Boxed Booleans, so each switch can be true, false or null; testing one as a plain boolean
     * throws on null.
     */
    private Boolean activeUserSwitch;
    private Boolean forceLoginSwitch;
    private String version;
    private String channel;
    /**
     * A primitive int, so it reads 0 when absent, unlike the boxed fields above.
     */
    private int clientType;

    public String getEchatUrl() {
        return echatUrl;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public String getQqService() {
        return qqService;
    }

    public String getEmailService() {
        return emailService;
    }

    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }

    public int getClientType() {
        return clientType;
    }
}
