/*
 * Mutable bean tying one userId to one roomId, together with that user's role, mute state and
 * nobilityLevel. Every field has a getter and a setter, and none of them is checked.
 */
package com.yb.ballworld.information.data;

/**
 * The user's identity in a chat room.
 */
public class ChatRoomIdentity {

    /**
     * Both ids are strings, so match them with equals rather than ==.
     */
    private String userId;
    private String roomId;
    /**
     * The user's role in the room, as the server codes it (viewer, room manager, anchor).
     */
    private int identity;
    /**
     * True while the user is muted in the room.
     */
    private boolean mute;
    /**
     * Stored as given; being an int, it is 0 when never set.
     */
    private int nobilityLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getNobilityLevel() {
        return nobilityLevel;
    }

    public void setNobilityLevel(int nobilityLevel) {
        this.nobilityLevel = nobilityLevel;
    }
}
