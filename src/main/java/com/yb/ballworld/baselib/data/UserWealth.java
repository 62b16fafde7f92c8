package com.yb.ballworld.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's wealth level; kept by LoginManager as a Parcelable.
 */
public class UserWealth implements Parcelable {

    public UserWealth() {
    }

    protected UserWealth(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
