/*
 * Describes an IM group by id and name, plus a Serializable business payload whose type is fixed
 * by G. Setters or Gson fill it, and it travels as a Parcelable whose payload passes through Java
 * serialization inside the parcel.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FUNCTION:IM群信息
 */
public class IMGroupInfo<G extends Serializable> implements Parcelable {

    /**
     * 群id
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * 群名称
     */
    @SerializedName("group_name")
    private String groupName;

    /**
     * 业务群信息
     */
    @SerializedName("groupInfo")
    private G groupInfo;

    public IMGroupInfo() {
    }

    /**
     * Reads id, name and then payload in write order. The cast to G is unchecked, so a payload of
     * another class fails only later, where it is used as G.
     */
    public IMGroupInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupInfo = (G) in.readSerializable();
    }

    /**
     * The creator is raw-typed because a static field cannot refer to G, so callers must cast to
     * recover the payload type.
     */
    public static final Creator<IMGroupInfo> CREATOR = new Creator<IMGroupInfo>() {
        @Override
        public IMGroupInfo createFromParcel(Parcel in) {
            return new IMGroupInfo(in);
        }

        @Override
        public IMGroupInfo[] newArray(int size) {
            return new IMGroupInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeSerializable(groupInfo);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupInfo(G groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
