/*
 * Holds the consumer wallet's owner id, balance and currency as strings, plus a flag for whether a
 * withdrawal password exists.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The consumer wallet that cash is withdrawn from (getConsumerPurseData).
 */
public class PurseData {

    private String userId;
    /**
     * The balance is kept as text; nothing here parses it into a number.
     */
    private String amount;
    private String currency;
    /** whether a withdrawal password is set */
    private boolean passwordSet;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * A boolean, so an absent flag reads false, the same as having no password set.
     */
    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }
}
