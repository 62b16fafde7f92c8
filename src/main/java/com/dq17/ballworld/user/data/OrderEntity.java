/*
 * Holds a whole response (an int code, a message and one nested Order), so callers can check the
 * code before reading the order.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The whole answer (asOrignResponse): code, msg and the pay order in data.
 */
public class OrderEntity {

    /**
     * An int, so an absent code reads 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer carries no order, so check it before reading order fields.
     */
    private Order data;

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

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }

    /**
     * A pay order, as recharge created it.
     */
    public static class Order {
        /**
         * Identifies the order as a string; compare it with equals.
         */
        private String payOrderId;
        /**
         * Kept as text as received; nothing here parses it, so any arithmetic needs explicit
         * parsing.
         */
        private String amount;
        private String currency;
        private String subject;
        /**
         * An int code whose values this class does not define. An unset status reads 0.
         */
        private int status;

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
