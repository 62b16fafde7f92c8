/*
 * Describes one saved withdrawal account: its id, bank type and bank name, the account number and
 * the holder's real name.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One withdrawal account of a bank type (getWithdrawalAccountList).
 */
public class WithdrawalAccount {

    /**
     * An identifier of its own, kept apart from the account number stored in account.
     */
    private String id;
    /**
     * A bare int with no named values in this class; it reads 0 when unset.
     */
    private int bankType;
    private String bankName;
    private String account;
    private String realName;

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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
