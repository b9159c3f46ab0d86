/*
 * Holds a payout channel's id and name, filled by Gson from JSON and parceled as two strings in
 * the order id, name.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A bank (or other payout channel) the user can be paid through.
 */
public class BankInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public BankInfo() {
    }

    /**
     * Reads id before name, matching writeToParcel; swapping either side exchanges the two values.
     */
    protected BankInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds banks from a parcel.
     */
    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
