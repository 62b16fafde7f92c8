/*
 * Holds the user's wealth level record and implements Parcelable so it can be written into a
 * Parcel and rebuilt. writeToParcel and the Parcel constructor must handle userId, level,
 * levelName, levelIcon and experience in the same order and types, because a Parcel carries no
 * field names and reading out of order mixes values.
 */
package com.yb.ballworld.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's wealth level; kept by LoginManager as a Parcelable.
 * Read from /qiutx-usercenter/v1/wealth/level by UserHttpApi.getUserWealth and
 * LiveHttpApi.getUserWealth.
 */
public class UserWealth implements Parcelable {

    private String userId;
    private int level;
    private String levelName;
    private String levelIcon;
    private long experience;

    public UserWealth() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a new field must go at the
     * same place in both.
     */
    protected UserWealth(Parcel in) {
        userId = in.readString();
        level = in.readInt();
        levelName = in.readString();
        levelIcon = in.readString();
        experience = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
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
    public static final Creator<UserWealth> CREATOR = new Creator<UserWealth>() {
        @Override
        public UserWealth createFromParcel(Parcel in) {
            return new UserWealth(in);
        }

        @Override
        public UserWealth[] newArray(int size) {
            return new UserWealth[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
