package com.yb.ballworld.information.data;

/**
 * The user's identity in a chat room.
 */
public class ChatRoomIdentity {

}
