/*
 * Holds one day's label, points and status as Gson maps them from JSON, and passes them through a
 * Parcel as a string and two ints.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the sign-in week: its label, the points it gives, and whether it was signed (status 1).
 */
public class SignInInfo implements Parcelable {

    @SerializedName("day")
    private String day;

    @SerializedName("score")
    private int score;

    @SerializedName("status")
    private int status;

    public SignInInfo() {
    }

    /**
     * score and status are both ints, so their order must match writeToParcel: a day worth 10
     * points with status 1 read in swapped order would come back as 1 point, status 10.
     */
    protected SignInInfo(Parcel in) {
        day = in.readString();
        score = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        dest.writeInt(score);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild days from a Parcel.
     */
    public static final Creator<SignInInfo> CREATOR = new Creator<SignInInfo>() {
        @Override
        public SignInInfo createFromParcel(Parcel in) {
            return new SignInInfo(in);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }
    };

    public String getDay() {
        return day;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }
}
