/*
 * Carries one sent feedback record as Gson maps it from JSON, and passes it through a Parcel with
 * title, status and time in a fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One feedback the user sent: its category, its state and when it was sent.
 */
public class IssueRecordInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private String status;

    @SerializedName("time")
    private long time;

    public IssueRecordInfo() {
    }

    /**
     * Reads two strings then a long, the same order writeToParcel uses; swapping title and status
     * on one side only would silently exchange them, since both are strings.
     */
    protected IssueRecordInfo(Parcel in) {
        title = in.readString();
        status = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(status);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild records from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<IssueRecordInfo> CREATOR = new Creator<IssueRecordInfo>() {
        @Override
        public IssueRecordInfo createFromParcel(Parcel in) {
            return new IssueRecordInfo(in);
        }

        @Override
        public IssueRecordInfo[] newArray(int size) {
            return new IssueRecordInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
