/*
 * Carries the same userId and balance as IntegralBalance plus a list of nested Currency entries,
 * all with plain getters and setters.
 */
package com.yb.ballworld.common.data.bean;

import java.util.List;

/**
 * The wallet's currencies and amounts.
 * The same answer IntegralBalance reads, with each currency's amount.
 */
public class WalletInfo {

    private long userId;
    private double balance;
    /**
     * Stored and returned as the same list without copying, and null until set.
     */
    private List<Currency> currencyList;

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

    public List<Currency> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<Currency> currencyList) {
        this.currencyList = currencyList;
    }

    /**
     * One currency of the wallet.
     */
    public static class Currency {

        private String currency; // its code, as recharge sends it ("cny")
        private String name;
        /**
         * A double, so the amount is not an exact decimal and needs formatting before it is shown
         * as money.
         */
        private double amount;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
