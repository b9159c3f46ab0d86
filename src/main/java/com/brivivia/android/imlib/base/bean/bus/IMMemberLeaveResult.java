/*
 * Records that a member left a group, holding the group ID and the leaving member as a Parcelable
 * whose fields Gson maps under the annotated names. writeToParcel writes the ID and then the
 * member, and the Parcel constructor reads them back in that same order, so the two must stay in
 * step.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 有人退群
 */
public class IMMemberLeaveResult implements Parcelable {

    /**
     * 所属群ID
     */
    @SerializedName("group_id")
    private String groupID;

    /**
     * 离开用户
     */
    @SerializedName("user")
    private V2TIMGroupMemberInfo user;

    public IMMemberLeaveResult() {

    }

    /**
     * Rebuilds the member through Java serialization and casts it back to the member type; a null
     * written by writeSerializable comes back as null.
     */
    public IMMemberLeaveResult(Parcel in) {
        groupID = in.readString();
        user = (V2TIMGroupMemberInfo) in.readSerializable();
    }

    public static final Creator<IMMemberLeaveResult> CREATOR = new Creator<IMMemberLeaveResult>() {
        @Override
        public IMMemberLeaveResult createFromParcel(Parcel in) {
            return new IMMemberLeaveResult(in);
        }

        @Override
        public IMMemberLeaveResult[] newArray(int size) {
            return new IMMemberLeaveResult[size];
        }
    };

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public V2TIMGroupMemberInfo getUser() {
        return user;
    }

    public void setUser(V2TIMGroupMemberInfo user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupID);
        parcel.writeSerializable(user);
    }
}
