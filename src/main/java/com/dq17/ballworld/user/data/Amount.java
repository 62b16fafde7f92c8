/*
 * Plain mutable holder of a user id, a balance and its currency, all strings.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The current wallet balance (getCurAmount).
 */
public class Amount {

    private String userId;
    /**
     * The balance is kept as text exactly as received; nothing here parses it into a number.
     */
    private String amount;
    private String currency;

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
}
