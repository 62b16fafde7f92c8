/*
 * One entry of the gift list with its display name, icon and price; the price is an int and reads
 * 0 when the server omits it.
 */
package com.yb.ballworld.baselib.data;

/**
 * A gift of the live room gift list.
 */
public class Gift {

    /**
     * The gift, as sendGiftLive and sendGiftMatch take it.
     */
    private String giftId;
    private String name;
    /**
     * Icon address as sent; nothing here loads it.
     */
    private String icon;
    /**
     * Whole numbers only, as it is an int.
     */
    private int price;
    /**
     * The gift type, sent back as sendGiftLive's type.
     */
    private String type;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
