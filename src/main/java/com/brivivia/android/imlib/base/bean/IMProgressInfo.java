/*
 * Carries a progress report for a group: an integer progress, a text content and the group id.
 * Gson maps these to JSON keys, and Parcelable flattens them as an int and two strings, which the
 * Parcel constructor reads back in the same order.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMProgressInfo implements Parcelable {

    /**
     * 进度
     */
    @SerializedName("progress")
    private int progress;
    /**
     * 内容
     */
    @SerializedName("content")
    private String content;
    /**
     * 群号
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * progress starts at 0 and both strings at null. The class has no setters, so values come only
     * from Gson or from a Parcel.
     */
    public IMProgressInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.progress);
        dest.writeString(this.content);
        dest.writeString(this.groupId);
    }

    public IMProgressInfo(Parcel in) {
        this.progress = in.readInt();
        this.content = in.readString();
        this.groupId = in.readString();
    }

    public static final Parcelable.Creator<IMProgressInfo> CREATOR = new Parcelable.Creator<IMProgressInfo>() {
        @Override
        public IMProgressInfo createFromParcel(Parcel source) {
            return new IMProgressInfo(source);
        }

        @Override
        public IMProgressInfo[] newArray(int size) {
            return new IMProgressInfo[size];
        }
    };
}
