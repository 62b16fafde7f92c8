/*
 * Stores followed matches in one SQLite table through static methods only. db() lazily builds a
 * shared helper for the current app context and opens the database; save writes one row with
 * conflict replace, and the find, delete and clear methods build WHERE clauses around an
 * empty-string convention that marks a row as a user row (deviceId "") or a device row (userId
 * ""). nz turns null into "" so the NOT NULL key columns accept the value and the queries match.
 */
package com.yb.ballworld.baselib.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.common.baseapp.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of followed matches (SQLite, one table). A row belongs either to a user
 * (deviceId "") or to a device (userId ""), and is keyed by match id and sport type.
 */
public class FollowedRepository {

    private static final String TABLE = "followed";
    /**
     * The helper is shared by every call, and db() is synchronized, so two threads can't race to
     * create two helpers.
     */
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            // The version is 1 and onUpgrade does nothing, so raising the version alone leaves an
            // existing table as it is.
            super(context, "followed.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The key covers user, device, match and sport, so saving the same four again replaces
            // the row; leagueId is outside the key, so a new leagueId overwrites the old one
            // rather than adding a row.
            db.execSQL("CREATE TABLE " + TABLE + " (userId TEXT NOT NULL, deviceId TEXT NOT NULL, matchId TEXT NOT NULL,"
                    + " sportType TEXT NOT NULL, leagueId TEXT, PRIMARY KEY (userId, deviceId, matchId, sportType))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * A new helper is built when the app context object differs from the one held;
     * getWritableDatabase creates the file on first use and runs onCreate at that point.
     */
    private static synchronized SQLiteDatabase db() {
        Context context = AppContext.getAppContext();
        if (helper == null || helper.context != context) {
            helper = new Helper(context);
        }
        return helper.getWritableDatabase();
    }

    /**
     * Null and "" become the same value, so a null id stored or queried here matches the
     * empty-string owner convention.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * With CONFLICT_REPLACE, a duplicate key replaces the existing row instead of failing, so
     * saving twice leaves one row.
     */
    private static void save(SQLiteDatabase db, FollowedEntity entity) {
        ContentValues values = new ContentValues();
        values.put("userId", nz(entity.getUserId()));
        values.put("deviceId", nz(entity.getDeviceId()));
        values.put("matchId", nz(entity.getMatchId()));
        values.put("sportType", nz(entity.getSportType()));
        values.put("leagueId", entity.getLeagueId());
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * This overwrites the caller's entity, setting its user id and clearing its device id; a null
     * or empty userId ends up as "", which gives a row with both owners empty.
     */
    public static void saveFollowed4User(FollowedEntity entity, String userId) {
        entity.setUserId(userId);
        entity.setDeviceId("");
        save(db(), entity);
    }

    /**
     * This is the mirror of saveFollowed4User and likewise changes the passed entity before saving
     * it.
     */
    public static void saveFollowed4Device(FollowedEntity entity, String deviceId) {
        entity.setUserId("");
        entity.setDeviceId(deviceId);
        save(db(), entity);
    }

    /**
     * Entities are saved with the owner ids they already carry, nothing here resets them, and a
     * null or empty list returns without opening the database.
     */
    public static void saveFollowedAll(List<FollowedEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db();
        // The single transaction commits all rows or none: if save throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the batch back.
        db.beginTransaction();
        try {
            for (FollowedEntity entity : list) {
                save(db, entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The int ids are bound as text, so match 10 with matchType 1 deletes only the row stored as
     * "10" and "1" for this user.
     */
    public static void deleteFollowed4User(int matchId, String userId, int matchType) {
        db().delete(TABLE, "userId=? AND deviceId='' AND matchId=? AND sportType=?",
                new String[]{nz(userId), String.valueOf(matchId), String.valueOf(matchType)});
    }

    public static void deleteFollowed4Device(int matchId, String deviceId, int matchType) {
        db().delete(TABLE, "userId='' AND deviceId=? AND matchId=? AND sportType=?",
                new String[]{nz(deviceId), String.valueOf(matchId), String.valueOf(matchType)});
    }

    /**
     * The query limit is "1", so at most one row is read; the getString indexes follow the column
     * array order, and try-with-resources closes the cursor even on return.
     */
    private static FollowedEntity find(String where, String[] args) {
        try (Cursor c = db().query(TABLE, new String[]{"userId", "deviceId", "matchId", "sportType", "leagueId"},
                where, args, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            FollowedEntity entity = new FollowedEntity();
            entity.setUserId(c.getString(0));
            entity.setDeviceId(c.getString(1));
            entity.setMatchId(c.getString(2));
            entity.setSportType(c.getString(3));
            entity.setLeagueId(c.getString(4));
            return entity;
        }
    }

    public static FollowedEntity findFollowed4User(int matchId, int sportType, String userId) {
        return find("userId=? AND deviceId='' AND matchId=? AND sportType=?",
                new String[]{nz(userId), String.valueOf(matchId), String.valueOf(sportType)});
    }

    public static FollowedEntity findFollowed4Device(int matchId, int sportType, String deviceId) {
        return find("userId='' AND deviceId=? AND matchId=? AND sportType=?",
                new String[]{nz(deviceId), String.valueOf(matchId), String.valueOf(sportType)});
    }

    /**
     * Whether the match is followed by the user or, failing that, by the device.
     */
    public static boolean findFollowed(int matchId, int sportId, String userId, String deviceId) {
        // The check stops early: a non-empty userId with a matching row returns true without
        // querying the device, and an empty userId skips straight to the device lookup; with both
        // empty the result is false.
        return (!TextUtils.isEmpty(userId) && findFollowed4User(matchId, sportId, userId) != null)
                || (!TextUtils.isEmpty(deviceId) && findFollowed4Device(matchId, sportId, deviceId) != null);
    }

    /**
     * Drops the rows of this sport that are not in matchIds: the user's rows when userId is set,
     * else the device's.
     */
    public static void clearOldFollowed(String userId, String deviceId, int sportType, List<String> matchIds) {
        // The owner is the user when userId is non-empty, and the device otherwise.
        boolean user = !TextUtils.isEmpty(userId);
        List<String> args = new ArrayList<>();
        args.add(user ? userId : nz(deviceId));
        args.add(String.valueOf(sportType));
        StringBuilder where = new StringBuilder(user ? "userId=? AND deviceId=''" : "userId='' AND deviceId=?");
        where.append(" AND sportType=?");
        // Arguments must follow the placeholder order of owner, sport, then ids; for matchIds
        // ["10","12"] the clause ends "NOT IN (?,?)" with arguments [owner, sport, "10", "12"].
        if (matchIds != null && !matchIds.isEmpty()) {
            where.append(" AND matchId NOT IN (");
            for (int i = 0; i < matchIds.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(nz(matchIds.get(i)));
            }
            where.append(")");
        }
        // When matchIds is null or empty no NOT IN clause is added, so every row of that sport for
        // the owner is deleted.
        db().delete(TABLE, where.toString(), args.toArray(new String[0]));
    }

    /**
     * This deletes every one of the user's rows for the sport regardless of match; device rows are
     * kept.
     */
    public static void clearFollowed4User(String userId, int sportType) {
        db().delete(TABLE, "userId=? AND deviceId='' AND sportType=?", new String[]{nz(userId), String.valueOf(sportType)});
    }

    public static void clearFollowed4Device(String deviceId, int sportType) {
        db().delete(TABLE, "userId='' AND deviceId=? AND sportType=?", new String[]{nz(deviceId), String.valueOf(sportType)});
    }
}
