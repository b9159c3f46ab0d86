/*
 * Parcelable that declares no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so CREATOR rebuilds a fresh empty instance and the parcel holds only what the
 * framework adds around it.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One VIP level of a game.
 */
public class SimpleVipInfo implements Parcelable {

    public SimpleVipInfo() {
    }

    protected SimpleVipInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel in) {
            return new SimpleVipInfo(in);
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };
}
