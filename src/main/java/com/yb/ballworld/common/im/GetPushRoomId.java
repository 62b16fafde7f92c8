/*
 * Each IM backend supplies its own ids, and ThirdImClient.buildGetPushRoomId returns one, so
 * callers ask the active client instead of hard-coding room strings.
 */
package com.yb.ballworld.common.im;

/**
 * The fixed push chat-room ids of one IM backend.
 */
public interface GetPushRoomId {
    String getGlobalRoomId();

    String getFootballListRoomId();

    String getBasketballListRoomId();

    String getTennisListRoomId();

    String getBaseballListRoomId();

    String getESportDOTA2ListRoomId();

    String getESportLOLListRoomId();

    String getESportCSGOListRoomId();

    String getESportKOGListRoomId();

    String getLiveGlobalRoomId();

    String getImGraySwitchRoomId();

    String getDomainUpdateRoomId();

    String getMemberLevelRoomId();

    String getActiveSwitchRoomId();
}
