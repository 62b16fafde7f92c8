/*
 * Holds one lucky packet event: the packet id, its room and anchor, the user involved and two
 * counts. One class covers both push types, and nothing here marks which fields a given type
 * fills.
 */
package com.yb.ballworld.anchor;

/**
 * Gson bean of the live-global room's lucky packet push (types 8 and 9).
 * The package (named as LuckyPkg), its room, and who sent or grabbed it for how much.
 */
public class LuckyPkgMsg {

    private String id;
    private String roomId;
    private String anchorId;
    private String userId;
    private String nickName;
    /**
     * amount and num are ints that read 0 when a push leaves them out, so a 0 cannot be told apart
     * from a missing value.
     */
    private int amount;
    private int num;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
