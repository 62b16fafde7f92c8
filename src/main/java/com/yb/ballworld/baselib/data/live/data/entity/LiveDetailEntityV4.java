/*
 * Combines a room's basic info, stream info and recommended rooms into one object that has no
 * setters. Its fields can only be filled through build.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * A live room's detail, built from its basic info, its stream info and the recommended rooms.
 */
public class LiveDetailEntityV4 {

    private LiveDetailBasicEntity basic;
    private LiveDetailRoomEntity room;
    private List<LiveDetailRecommendEntity> recommends;

    /**
     * build stores the three arguments by reference, including the list, and accepts nulls. A
     * later change to the caller's list therefore shows through getRecommends.
     */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room, List<LiveDetailRecommendEntity> recommends) {
        LiveDetailEntityV4 entity = new LiveDetailEntityV4();
        entity.basic = basic;
        entity.room = room;
        entity.recommends = recommends;
        return entity;
    }

    public LiveDetailBasicEntity getBasic() {
        return basic;
    }

    public LiveDetailRoomEntity getRoom() {
        return room;
    }

    public List<LiveDetailRecommendEntity> getRecommends() {
        return recommends;
    }
}
