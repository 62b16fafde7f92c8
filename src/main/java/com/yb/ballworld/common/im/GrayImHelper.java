/*
 * A single instance is created eagerly and holds three volatile fields, each read and written on
 * its own; existRoomId looks up per-room settings.
 */
package com.yb.ballworld.common.im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM channel in use, as the gray-switch push sets it: the active type, the gray type and
 * whether the last switch changed the active type. Held in memory for the process.
 */
public class GrayImHelper {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final GrayImHelper INSTANCE = new GrayImHelper();

    /**
     * Volatile makes each write visible to other threads, but the fields are set separately, so a
     * reader may see a new activeType alongside an old grayActiveType.
     */
    private volatile String activeType;
    private volatile String grayActiveType;
    private volatile boolean changeActive;
    /**
     * Per-room settings by room id. Nothing in this code base loads any, so every room falls back
     * to the global active type.
     */
    private final Map<String, GrayRoomSetting> roomSettings = new ConcurrentHashMap<>();

    private GrayImHelper() {
    }

    public static GrayImHelper getInstance() {
        return INSTANCE;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType;
    }

    public void setGrayActiveType(String grayActiveType) {
        this.grayActiveType = grayActiveType;
    }

    public void setChangeActive(boolean changeActive) {
        this.changeActive = changeActive;
    }

    public GrayRoomSetting existRoomId(String roomId) {
        // A null id returns null without touching the map, because ConcurrentHashMap rejects null
        // keys.
        return roomId == null ? null : roomSettings.get(roomId);
    }
}
