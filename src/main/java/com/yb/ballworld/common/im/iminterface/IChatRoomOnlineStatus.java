/*
 * onJoinStatus receives the join states, and onlineStatus receives the error codes.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Chat-room events: join status (0 joining, 1 joined, 2 quit) and error codes.
 */
public interface IChatRoomOnlineStatus {
    void onJoinStatus(int status);

    void onlineStatus(int status);
}
