/*
 * Holds a single long balance, which reads 0 when the field is absent.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The user's guessing balance (qz), also answered after a bet.
 */
public class BetBalance {

    private long balance;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
