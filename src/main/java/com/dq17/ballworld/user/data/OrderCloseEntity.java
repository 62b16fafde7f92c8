/*
 * Same code, msg and data shape as OrderEntity, with data typed as OrderEntity.Order so both
 * answers share one order class.
 */
package com.dq17.ballworld.user.data;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * The whole answer (asOrignResponse) of closeOrder and payingOrder: code, msg and the pay order
 * in data.
 */
public class OrderCloseEntity {

    /**
     * An int, so an absent code reads 0.
     */
    private int code;
    private String msg;
    private OrderEntity.Order data;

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

    public OrderEntity.Order getData() {
        return data;
    }

    public void setData(OrderEntity.Order data) {
        this.data = data;
    }
}
