/*
 * Holds a reward amount and title as Gson maps them from JSON, and passes them through a Parcel as
 * an int then a string.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A returning user's welcome-back reward: the amount the return tasks pay out in all.
 */
public class ReturnTaskInfo implements Parcelable {

    @SerializedName("amount")
    private int amount;

    @SerializedName("title")
    private String title;

    public ReturnTaskInfo() {
    }

    /**
     * Reads amount before title, the order writeToParcel writes them; reading the string first
     * would misread the int's bytes.
     */
    protected ReturnTaskInfo(Parcel in) {
        amount = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the reward from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<ReturnTaskInfo> CREATOR = new Creator<ReturnTaskInfo>() {
        @Override
        public ReturnTaskInfo createFromParcel(Parcel in) {
            return new ReturnTaskInfo(in);
        }

        @Override
        public ReturnTaskInfo[] newArray(int size) {
            return new ReturnTaskInfo[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }
}
