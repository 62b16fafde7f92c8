/*
 * Describes the outcome of a room's last ended guessing and the gift it won. It holds the guessing
 * id and title, the winning side, the amount won and the gift's name and count.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * The result of a room's most recently ended guessing and the gift it won.
 */
public class BetResultGiftData {

    private String id;
    private String title;
    private int result; // the side that won, as a bet's type
    /**
     * The amount won is a long, so it reads 0 when absent, the same as winning nothing.
     */
    private long winMoney;
    private String giftName;
    /**
     * This count is an int and reads 0 when the field is missing.
     */
    private int giftCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(long winMoney) {
        this.winMoney = winMoney;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
