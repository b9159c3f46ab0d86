/*
 * Records whether do-not-disturb is set for one group, keyed by group id, so that Gson can map it
 * and it can travel as a Parcelable.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * FUNCTION:IM群免打扰
 */
public class IMGroupNotDisturbInfo implements Parcelable {

    /**
     * 群ID
     */
    @SerializedName("group_id")
    private String groupId = "";

    /**
     * 是否设置群免打扰
     */
    @SerializedName("is_not_disturb")
    private boolean isNotDisturb;

    /**
     * groupId starts as an empty string and the flag starts as false until setters, Gson or a
     * parcel supply values.
     */
    public IMGroupNotDisturbInfo() {
    }

    /**
     * The flag travels as one byte, and any nonzero byte reads back as true, which matches
     * writeToParcel writing 1 for true and 0 for false.
     */
    public IMGroupNotDisturbInfo(Parcel in) {
        groupId = in.readString();
        isNotDisturb = in.readByte() != 0;
    }

    public static final Creator<IMGroupNotDisturbInfo> CREATOR = new Creator<IMGroupNotDisturbInfo>() {
        @Override
        public IMGroupNotDisturbInfo createFromParcel(Parcel in) {
            return new IMGroupNotDisturbInfo(in);
        }

        @Override
        public IMGroupNotDisturbInfo[] newArray(int size) {
            return new IMGroupNotDisturbInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getIsNotDisturb() {
        return isNotDisturb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeByte((byte) (isNotDisturb ? 1 : 0));
    }

    /**
     * Passing null replaces the empty-string default, and getGroupId then returns null.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsNotDisturb(boolean isNotDisturb) {
        this.isNotDisturb = isNotDisturb;
    }
}
