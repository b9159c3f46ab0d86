/*
 * Has no fields, so its Parcel form is empty: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, and every unparceled copy is a blank instance.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a game is played: download, cloud or H5.
 */
public class PlayObj implements Parcelable {

    public PlayObj() {
    }

    protected PlayObj(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by name when unparceling.
     */
    public static final Creator<PlayObj> CREATOR = new Creator<PlayObj>() {
        @Override
        public PlayObj createFromParcel(Parcel in) {
            return new PlayObj(in);
        }

        @Override
        public PlayObj[] newArray(int size) {
            return new PlayObj[size];
        }
    };
}
