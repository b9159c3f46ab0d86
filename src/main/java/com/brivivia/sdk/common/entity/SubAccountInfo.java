/*
 * Parcelable with no fields, so writeToParcel adds nothing and the Parcel constructor consumes
 * nothing; each instance sent through a parcel arrives as a new empty SubAccountInfo made by
 * CREATOR.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alt account of the user in a game.
 */
public class SubAccountInfo implements Parcelable {

    public SubAccountInfo() {
    }

    protected SubAccountInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel in) {
            return new SubAccountInfo(in);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };
}
