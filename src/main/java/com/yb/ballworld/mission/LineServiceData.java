/*
 * Mutable bean of the chat address and service type plus the qqService and emailService contacts,
 * with a getter and setter for each and no checks.
 */
package com.yb.ballworld.mission;

/**
 * The online-service (chat) address.
 * Named as the channel info (LineServiceData2) names them, with the service contacts.
 */
public class LineServiceData {

    /**
     * Only the address is held; nothing here opens or checks it.
     */
    private String echatUrl;
    /**
     * Boxed, so it is null when absent, and unboxing it into an int then throws.
     */
    private Integer serviceType;
    private String qqService;
    private String emailService;

    public String getEchatUrl() {
        return echatUrl;
    }

    public void setEchatUrl(String echatUrl) {
        this.echatUrl = echatUrl;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getQqService() {
        return qqService;
    }

    public void setQqService(String qqService) {
        this.qqService = qqService;
    }

    public String getEmailService() {
        return emailService;
    }

    public void setEmailService(String emailService) {
        this.emailService = emailService;
    }
}
