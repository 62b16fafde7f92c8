/*
 * Holds, for each sport, the four state lists of the last loaded score list and two id indexes of
 * soft references: one over every match and one over the going matches only. setData replaces the
 * lists and both indexes in one synchronized step. The list getters hand out fresh copies, and
 * sendEvent posts a changed bean on the bus. Football is served by FootballDataManager's instance.
 * Every other sport gets one instance, made on first request and kept in a static map.
 */
package com.dq17.ballworld.score.ui.match.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The score list of one sport as last loaded, by state, with each match also kept by id for the
 * live pushes. A row changed by a push is announced on the bus ("KEY_MATCH_STATUS_CHANGE" for a
 * status, "KEY_MATCH_SCORE_CHANGE" for a score).
 */
public class ScoreDataManager {
    /**
     * Guarded by its own lock in getScoreDataManager. It never holds sport 1, which is returned
     * before the lock is taken.
     */
    private static final Map<Integer, ScoreDataManager> managers = new HashMap<>();

    protected List<MatchScheduleListItemBean> going;
    protected List<MatchScheduleListItemBean> uncoming;
    protected List<MatchScheduleListItemBean> finished;
    protected List<MatchScheduleListItemBean> unknown;
    /**
     * Soft references, so a bean may be collected when memory runs low and get() then returns
     * null; callers must check it. Only setData rebuilds this map.
     */
    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> mapData = new ConcurrentHashMap<>();
    /**
     * Built like mapData but from the going list alone.
     */
    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> mapGoingData = new ConcurrentHashMap<>();
    protected SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private int sportType;

    protected ScoreDataManager() {
    }

    /**
     * Sport 1 never enters the map. For any other value, the first call creates and stores an
     * instance with that sportType, and later calls return the same one, so setData and the
     * readers share state.
     */
    public static ScoreDataManager getScoreDataManager(int sportType) {
        if (sportType == 1) {
            return FootballDataManager.getInstance();
        }
        synchronized (managers) {
            ScoreDataManager manager = managers.get(sportType);
            if (manager == null) {
                manager = new ScoreDataManager();
                manager.sportType = sportType;
                managers.put(sportType, manager);
            }
            return manager;
        }
    }

    public int getSportType() {
        return sportType;
    }

    /**
     * Keeps a freshly loaded list: its state lists replace the old ones and its matches are
     * indexed by id.
     */
    public synchronized void setData(MatchScheduleTodayResponse response) {
        // A null response leaves the previous lists and indexes as they were.
        if (response == null) {
            return;
        }
        going = response.going;
        uncoming = response.uncoming;
        finished = response.finished;
        unknown = response.unknown;
        // Cleared first so that matches missing from the new list drop out of the indexes instead
        // of lingering from the old one.
        mapData.clear();
        mapGoingData.clear();
        // Going matches go into both maps. The order counts when an id repeats: a later list
        // overwrites an earlier entry, so an id present in both going and finished ends up
        // pointing at the finished bean in mapData.
        index(going, mapData);
        index(going, mapGoingData);
        index(uncoming, mapData);
        index(finished, mapData);
        index(unknown, mapData);
    }

    private static void index(List<MatchScheduleListItemBean> list, Map<Integer, SoftReference<MatchScheduleListItemBean>> map) {
        if (list == null) {
            return;
        }
        for (MatchScheduleListItemBean bean : list) {
            if (bean != null) {
                map.put(bean.matchId, new SoftReference<>(bean));
            }
        }
    }

    /**
     * Returns the live map, not a copy, so its contents change under the caller on the next
     * setData.
     */
    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapData() {
        return mapData;
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapGoingData() {
        return mapGoingData;
    }

    /**
     * The rows (MultiItemEntity) of the matches going on; raw, as the list adapter takes them.
     */
    public List getGoingDataList() {
        // Returns a new ArrayList on each call, so the adapter may reorder or trim it without
        // touching the stored list. A null list gives an empty one. The beans themselves are
        // shared, not copied.
        return copy(going);
    }

    public List getUncomingDataList() {
        return copy(uncoming);
    }

    public List getFinishedAndUnknownDataList() {
        // Finished rows come first, then unknown ones, in one new list.
        List<MultiItemEntity> list = copy(finished);
        list.addAll(copy(unknown));
        return list;
    }

    private static List<MultiItemEntity> copy(List<MatchScheduleListItemBean> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Tells the list that a row changed: its status (isStatus) or its score and statistics.
     */
    public void sendEvent(MatchScheduleListItemBean bean, boolean isStatus) {
        // Posts the same bean object, so listeners see it with whatever changes the caller made to
        // it.
        LiveEventBus.get(isStatus ? "KEY_MATCH_STATUS_CHANGE" : "KEY_MATCH_SCORE_CHANGE", MatchScheduleListItemBean.class).post(bean);
    }
}
