/*
 * Describes one withdrawal after it was made: its id, the bank type and account it went to, the
 * amount, a status and when it was created.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The withdrawal withdrawalData made.
 */
public class WithdrawalData {

    private String id;
    private int bankType;
    private String account;
    /**
     * The amount is text, so a caller comparing it with a balance must parse it first.
     */
    private String amount;
    /**
     * A bare int whose values are not named in this class; it reads 0 when the value never
     * arrives.
     */
    private int status;
    private String createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
