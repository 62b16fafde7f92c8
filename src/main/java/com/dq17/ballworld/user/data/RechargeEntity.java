/*
 * Holds a response envelope whose result code and message sit beside a nested pay order, so a
 * caller checks code and msg before reading data. The outer class and PayOrder are plain mutable
 * holders with no logic, and every getter returns exactly what its setter last stored.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The whole answer (asOrignResponse): code, msg and, in data, the pay order whose payOrderId
 * queryOrder, closeOrder and payingOrder take.
 */
public class RechargeEntity {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a response without an order leaves getData()
     * returning null.
     */
    private PayOrder data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayOrder getData() {
        return data;
    }

    public void setData(PayOrder data) {
        this.data = data;
    }

    /**
     * The pay order a recharge created.
     */
    public static class PayOrder {
        private String payOrderId;
        private String channelId;
        /**
         * The amount is kept as text and never converted here, so any numeric parsing, and any
         * format error it raises, is up to the caller.
         */
        private String amount;
        private String currency;
        private String payUrl;

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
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

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
