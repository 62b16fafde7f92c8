/*
 * Holds the user's anchor level record and implements Parcelable so it can be written into a
 * Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order and types (userId, anchorId, level, levelName, levelIcon, experience), because a
 * Parcel carries no field names and reading out of order mixes values.
 */
package com.yb.ballworld.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's anchor record; kept by LoginManager as a Parcelable.
 * Read from /live-product/anchor/level/Details by UserHttpApi.getUserAnchor.
 */
public class UserAnchor implements Parcelable {

    private String userId;
    private String anchorId;
    private int level;
    private String levelName;
    private String levelIcon;
    private long experience;

    public UserAnchor() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a new field must go at the
     * same place in both.
     */
    protected UserAnchor(Parcel in) {
        userId = in.readString();
        anchorId = in.readString();
        level = in.readInt();
        levelName = in.readString();
        levelIcon = in.readString();
        experience = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(anchorId);
        dest.writeInt(level);
        dest.writeString(levelName);
        dest.writeString(levelIcon);
        dest.writeLong(experience);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Lets Android rebuild the object from a Parcel; it must stay public static and be named
     * CREATOR.
     */
    public static final Creator<UserAnchor> CREATOR = new Creator<UserAnchor>() {
        @Override
        public UserAnchor createFromParcel(Parcel in) {
            return new UserAnchor(in);
        }

        @Override
        public UserAnchor[] newArray(int size) {
            return new UserAnchor[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }
}
