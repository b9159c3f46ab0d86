/*
 * Has no fields, so its Parcel form is empty: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, and an unparceled copy equals a new instance.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The rating-gift offer.
 */
public class GivingScoreInfo implements Parcelable {

    public GivingScoreInfo() {
    }

    protected GivingScoreInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by name to recreate the object.
     */
    public static final Creator<GivingScoreInfo> CREATOR = new Creator<GivingScoreInfo>() {
        @Override
        public GivingScoreInfo createFromParcel(Parcel in) {
            return new GivingScoreInfo(in);
        }

        @Override
        public GivingScoreInfo[] newArray(int size) {
            return new GivingScoreInfo[size];
        }
    };
}
