/*
 * Parses the group notice ext JSON into its single lasttime value and carries that value between
 * components through a Parcel. fromJson is the entry point from JSON; the Parcel constructor and
 * CREATOR read back exactly the one long that writeToParcel writes.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 群公告 ext 消息
 */

public class GroupNoticeExtInfo implements Parcelable {

    /**
     * Creates a fresh Gson on each call. A missing lasttime key leaves the value at 0, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static GroupNoticeExtInfo fromJson(String ext) {
        return new Gson().fromJson(ext, GroupNoticeExtInfo.class);
    }

    // 最后的时间
    @SerializedName("lasttime")
    private long lasttime;

    public GroupNoticeExtInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lasttime);
    }

    public long getLasttime() {
        return lasttime;
    }

    public GroupNoticeExtInfo(Parcel in) {
        this.lasttime = in.readLong();
    }

    public static final Creator<GroupNoticeExtInfo> CREATOR = new Creator<GroupNoticeExtInfo>() {
        @Override
        public GroupNoticeExtInfo createFromParcel(Parcel source) {
            return new GroupNoticeExtInfo(source);
        }

        @Override
        public GroupNoticeExtInfo[] newArray(int size) {
            return new GroupNoticeExtInfo[size];
        }
    };
}
