/*
 * Receives a room's basic info, stream info and recommended rooms in one object, with a setter per
 * part so each can be filled on its own. Any part may be null if it was not set.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * Live room data parsed from the server's response.
 * A live room's detail in one answer: its basic info, its stream info and the recommended rooms
 * (the parts that LiveDetailEntityV4 loads separately).
 */
public class LiveDetailEntityV3 {

    /**
     * The three parts are separate objects, so a caller must check each one for null on its own.
     */
    private LiveDetailBasicEntity basic;
    private LiveDetailRoomEntity room;
    private List<LiveDetailRecommendEntity> recommends;

    public LiveDetailBasicEntity getBasic() {
        return basic;
    }

    public void setBasic(LiveDetailBasicEntity basic) {
        this.basic = basic;
    }

    public LiveDetailRoomEntity getRoom() {
        return room;
    }

    public void setRoom(LiveDetailRoomEntity room) {
        this.room = room;
    }

    public List<LiveDetailRecommendEntity> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<LiveDetailRecommendEntity> recommends) {
        this.recommends = recommends;
    }
}
