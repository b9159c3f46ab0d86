package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A save-money card plan.
 */
public class SaveMoneyCardInfo implements Parcelable {

    public SaveMoneyCardInfo() {
    }

    protected SaveMoneyCardInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveMoneyCardInfo> CREATOR = new Creator<SaveMoneyCardInfo>() {
        @Override
        public SaveMoneyCardInfo createFromParcel(Parcel in) {
            return new SaveMoneyCardInfo(in);
        }

        @Override
        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };
}
