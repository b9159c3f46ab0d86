/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any instance passed through a Parcel comes back as a fresh, empty object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cloud-game config.
 */
public class GameCloudConfigInfo implements Parcelable {

    public GameCloudConfigInfo() {
    }

    protected GameCloudConfigInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this exact name to unparcel the object.
     */
    public static final Creator<GameCloudConfigInfo> CREATOR = new Creator<GameCloudConfigInfo>() {
        @Override
        public GameCloudConfigInfo createFromParcel(Parcel in) {
            return new GameCloudConfigInfo(in);
        }

        @Override
        public GameCloudConfigInfo[] newArray(int size) {
            return new GameCloudConfigInfo[size];
        }
    };
}
