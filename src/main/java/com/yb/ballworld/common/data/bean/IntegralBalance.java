/*
 * Only userId and balance, both primitives, so a field that is never set reads as 0 rather than
 * null.
 */
package com.yb.ballworld.common.data.bean;

/**
 * The wallet balance.
 * Read from the same answer as WalletInfo: the user and the balance.
 */
public class IntegralBalance {

    private long userId;
    /**
     * A double, so the amount is binary floating point and may not hold an exact decimal value.
     */
    private double balance;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
