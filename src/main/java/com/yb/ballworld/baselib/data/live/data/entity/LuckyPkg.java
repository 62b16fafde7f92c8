/*
 * Carries one package's ids, sender name, amount, count and two int flags as plain fields, with
 * accessors and no behaviour.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * Live room data parsed from the server's response.
 * A lucky package of a room, with what sending one takes; its id is what grabbing it sends.
 */
public class LuckyPkg {

    private String id;
    private String roomId;
    private String anchorId;
    private String nickName; // the sender
    /**
     * amount and num are separate ints and nothing here relates them, for example by dividing
     * amount across num.
     */
    private int amount;
    private int num;
    /**
     * type and isLucky are raw ints; this class defines no constants or meaning for their values,
     * so callers compare the numbers themselves, and isLucky is not a boolean.
     */
    private int type;
    private int isLucky;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLucky() {
        return isLucky;
    }

    public void setIsLucky(int isLucky) {
        this.isLucky = isLucky;
    }
}
