package com.yb.ballworld.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's anchor record; kept by LoginManager as a Parcelable.
 */
public class UserAnchor implements Parcelable {

    public UserAnchor() {
    }

    protected UserAnchor(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
