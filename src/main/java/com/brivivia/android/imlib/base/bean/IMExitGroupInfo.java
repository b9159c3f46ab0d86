/*
 * Wraps the id of a group being left, so that Gson can map it from the group_id JSON key and it
 * can be parcelled between components.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * FUNCTION: IM离开群
 */
public class IMExitGroupInfo implements Parcelable {
    /**
     * 群ID
     */
    @SerializedName("group_id")
    private String groupId;

    public IMExitGroupInfo() {
    }

    /**
     * Restores the one string that writeToParcel wrote; it is null if the sender's groupId was
     * never set.
     */
    public IMExitGroupInfo(Parcel in) {
        groupId = in.readString();
    }

    public static final Creator<IMExitGroupInfo> CREATOR = new Creator<IMExitGroupInfo>() {
        @Override
        public IMExitGroupInfo createFromParcel(Parcel in) {
            return new IMExitGroupInfo(in);
        }

        @Override
        public IMExitGroupInfo[] newArray(int size) {
            return new IMExitGroupInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
    }
}
