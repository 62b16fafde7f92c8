/*
 * Stores one box's position, its open state as text and two flags, through plain accessors with no
 * logic.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A treasure box of a live room.
 */
public class LuckyBox {

    private int index;
    private String openStatus;
    /**
     * next and last are independent booleans; nothing here ties them to index or stops both from
     * being true at once.
     */
    private boolean next;
    private boolean last;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

}
