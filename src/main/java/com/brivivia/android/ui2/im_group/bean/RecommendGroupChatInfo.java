/*
 * Describes one recommended group chat, with an entry id, group id, avatar URL, name and app id,
 * parsed from JSON and handed between components through a Parcel. The five strings travel in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐群
 */

public class RecommendGroupChatInfo implements Parcelable {

    // ID
    @SerializedName("id")
    private String id;

    // 群组id
    @SerializedName("group_id")
    private String groupId;

    // 群头像
    @SerializedName("face_url")
    private String faceUrl;

    // 群名称
    @SerializedName("name")
    private String name;

    @SerializedName("appid")
    private String appId;

    /**
     * Gson builds instances through this no-argument constructor and then sets the fields from
     * their matching serialized names.
     */
    public RecommendGroupChatInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null when its key is missing from the JSON, and writeString
        // and readString keep it null across the Parcel.
        dest.writeString(this.id);
        dest.writeString(this.groupId);
        dest.writeString(this.faceUrl);
        dest.writeString(this.name);
        dest.writeString(this.appId);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public RecommendGroupChatInfo(Parcel in) {
        this.id = in.readString();
        this.groupId = in.readString();
        this.faceUrl = in.readString();
        this.name = in.readString();
        this.appId = in.readString();
    }

    public static final Creator<RecommendGroupChatInfo> CREATOR = new Creator<RecommendGroupChatInfo>() {
        @Override
        public RecommendGroupChatInfo createFromParcel(Parcel source) {
            return new RecommendGroupChatInfo(source);
        }

        @Override
        public RecommendGroupChatInfo[] newArray(int size) {
            return new RecommendGroupChatInfo[size];
        }
    };
}
