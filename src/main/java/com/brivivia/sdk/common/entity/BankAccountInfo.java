/*
 * An empty Parcelable with no fields: writeToParcel writes nothing, the parcel constructor reads
 * nothing, and Gson would leave an instance of it empty.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank account bound by the user.
 */
public class BankAccountInfo implements Parcelable {

    public BankAccountInfo() {
    }

    /**
     * Matches the empty writeToParcel by reading nothing; fields added later must be read here in
     * the order they are written.
     */
    protected BankAccountInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankAccountInfo> CREATOR = new Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel in) {
            return new BankAccountInfo(in);
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };
}
