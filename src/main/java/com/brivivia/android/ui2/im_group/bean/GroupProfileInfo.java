/*
 * Carries a group's id, app id, name and avatar URL as parsed from JSON by Gson, and passes them
 * between components through a Parcel. The four strings are written and read back in one fixed
 * order: group id, app id, name, face URL. Changing either side alone shifts every later value.
 * Keys missing from the JSON stay null, and writeString and readString carry that null through
 * unchanged.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群资料 信息
 */

public class GroupProfileInfo implements Parcelable {

    // 群ID
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("appid")
    private String appId;
    // 群名称
    @SerializedName("name")
    private String name;
    // 群图片
    @SerializedName("face_url")
    private String faceUrl;

    public GroupProfileInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.faceUrl);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public GroupProfileInfo(Parcel in) {
        this.groupId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.faceUrl = in.readString();
    }

    public static final Creator<GroupProfileInfo> CREATOR = new Creator<GroupProfileInfo>() {
        @Override
        public GroupProfileInfo createFromParcel(Parcel source) {
            return new GroupProfileInfo(source);
        }

        @Override
        public GroupProfileInfo[] newArray(int size) {
            return new GroupProfileInfo[size];
        }
    };
}
