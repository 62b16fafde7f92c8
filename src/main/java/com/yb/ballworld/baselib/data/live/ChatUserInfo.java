package com.yb.ballworld.baselib.data.live;

/**
 * A chat user's card in a live room.
 */
public class ChatUserInfo {

}
