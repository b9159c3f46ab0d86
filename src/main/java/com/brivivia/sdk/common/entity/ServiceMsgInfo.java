/*
 * Holds one service message parsed by Gson, with an optional nested JumpInfo, and parcels the
 * title, content, time and then the jump, in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One message from customer service; a message with a jump opens that page when tapped.
 */
public class ServiceMsgInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * A long read from "time". This class does not fix its unit, so code that formats it has to
     * know the unit the service uses.
     */
    @SerializedName("time")
    private long time;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public ServiceMsgInfo() {
    }

    protected ServiceMsgInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        time = in.readLong();
        // JumpInfo's class loader lets readParcelable find that type's CREATOR. A message without
        // a jump was written as null and reads back as null, so callers must check it before
        // opening a page.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(time);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceMsgInfo> CREATOR = new Creator<ServiceMsgInfo>() {
        @Override
        public ServiceMsgInfo createFromParcel(Parcel in) {
            return new ServiceMsgInfo(in);
        }

        @Override
        public ServiceMsgInfo[] newArray(int size) {
            return new ServiceMsgInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
