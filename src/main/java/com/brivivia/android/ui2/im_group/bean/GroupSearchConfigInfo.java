/*
 * Bundles the group and user identifiers and display names used for a group search. The fields are
 * filled either from JSON through their serialized names or by the setters, and the object is
 * passed on through a Parcel. Every field has a setter, so a caller can build an instance in code
 * before sending it.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群搜索 配置
 */

public class GroupSearchConfigInfo implements Parcelable {

    // 群Id
    @SerializedName("group_id")
    private String groupId;

    // 用户Id
    @SerializedName("user_id")
    private String userId;

    // 用户名称
    @SerializedName("user_name")
    private String userName;

    // 群名称
    @SerializedName("group_name")
    private String groupName;

    /**
     * Gson uses this no-argument constructor when parsing and then assigns the fields directly;
     * code that builds an instance fills it through the setters.
     */
    public GroupSearchConfigInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is group id, user id, user name, group name. The Parcel constructor reads in
        // exactly this order, so the two must change together. Null strings pass through as null.
        dest.writeString(this.groupId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.groupName);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public GroupSearchConfigInfo(Parcel in) {
        this.groupId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.groupName = in.readString();
    }

    public static final Creator<GroupSearchConfigInfo> CREATOR = new Creator<GroupSearchConfigInfo>() {
        @Override
        public GroupSearchConfigInfo createFromParcel(Parcel source) {
            return new GroupSearchConfigInfo(source);
        }

        @Override
        public GroupSearchConfigInfo[] newArray(int size) {
            return new GroupSearchConfigInfo[size];
        }
    };
}
