/*
 * Holds one points-ledger line from JSON. It is parceled as a string followed by two longs in the
 * order title, score, time.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A line of the user's points ledger: what for, how many (negative when spent) and when (seconds).
 */
public class IntegralInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    /**
     * A signed long, so both spending and large totals fit without overflow in the parcel.
     */
    @SerializedName("score")
    private long score;

    @SerializedName("time")
    private long time;

    public IntegralInfo() {
    }

    /**
     * Reads title, score, time in writeToParcel's order. Score and time are both longs, so
     * swapping them raises no error.
     */
    protected IntegralInfo(Parcel in) {
        title = in.readString();
        score = in.readLong();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(score);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild ledger lines from a parcel.
     */
    public static final Creator<IntegralInfo> CREATOR = new Creator<IntegralInfo>() {
        @Override
        public IntegralInfo createFromParcel(Parcel in) {
            return new IntegralInfo(in);
        }

        @Override
        public IntegralInfo[] newArray(int size) {
            return new IntegralInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public long getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }
}
