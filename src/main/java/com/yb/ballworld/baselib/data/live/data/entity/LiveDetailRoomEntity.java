package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * The stream info of a live room.
 */
public class LiveDetailRoomEntity {

}
