/*
 * Holds no data in its current form, so parcelling an instance writes zero bytes and CREATOR hands
 * back a fresh empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's place in the rankings.
 */
public class AppRankInfo implements Parcelable {

    public AppRankInfo() {
    }

    /**
     * Consumes nothing from the parcel, which matches the empty writeToParcel; the two must stay
     * in step if fields appear.
     */
    protected AppRankInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppRankInfo> CREATOR = new Creator<AppRankInfo>() {
        @Override
        public AppRankInfo createFromParcel(Parcel in) {
            return new AppRankInfo(in);
        }

        @Override
        public AppRankInfo[] newArray(int size) {
            return new AppRankInfo[size];
        }
    };
}
