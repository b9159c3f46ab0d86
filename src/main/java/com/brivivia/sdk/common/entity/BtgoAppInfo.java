/*
 * Declares no fields, so the Parcelable methods are empty: nothing is written, nothing is read
 * back, and CREATOR only makes blank instances.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The box app's own package info.
 */
public class BtgoAppInfo implements Parcelable {

    public BtgoAppInfo() {
    }

    /**
     * Nothing to read, mirroring writeToParcel; the two must keep the same order if fields are
     * ever added.
     */
    protected BtgoAppInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BtgoAppInfo> CREATOR = new Creator<BtgoAppInfo>() {
        @Override
        public BtgoAppInfo createFromParcel(Parcel in) {
            return new BtgoAppInfo(in);
        }

        @Override
        public BtgoAppInfo[] newArray(int size) {
            return new BtgoAppInfo[size];
        }
    };
}
