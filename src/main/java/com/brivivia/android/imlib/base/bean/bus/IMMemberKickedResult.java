/*
 * Describes members removed from a group: the group ID, the member who removed them and the
 * removed members, as a Parcelable whose fields Gson maps under the annotated names. The three
 * values are written in the order ID, operator, list, and the Parcel constructor reads them back
 * in the same order, so any new field must be added at the same position in both.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 踢人
 */
public class IMMemberKickedResult implements Parcelable {

    /**
     * 所属群ID
     */
    @SerializedName("group_id")
    private String groupID;

    /**
     * 操作用户
     */
    @SerializedName("op_user")
    private V2TIMGroupMemberInfo opUser;

    /**
     * 被踢用户列表
     */
    @SerializedName("kicked_user_list")
    public List<V2TIMGroupMemberInfo> kickedUserList;

    public IMMemberKickedResult() {

    }

    /**
     * The operator is restored by Java serialization. The list is always created here before
     * readList fills it, so kickedUserList is an ArrayList and is non-null after unparceling.
     */
    public IMMemberKickedResult(Parcel in) {
        groupID = in.readString();
        opUser = (V2TIMGroupMemberInfo) in.readSerializable();
        kickedUserList = new ArrayList<>();
        // Each element is resolved with the member class's own class loader.
        in.readList(kickedUserList, V2TIMGroupMemberInfo.class.getClassLoader());
    }

    public static final Creator<IMMemberKickedResult> CREATOR = new Creator<IMMemberKickedResult>() {
        @Override
        public IMMemberKickedResult createFromParcel(Parcel in) {
            return new IMMemberKickedResult(in);
        }

        @Override
        public IMMemberKickedResult[] newArray(int size) {
            return new IMMemberKickedResult[size];
        }
    };

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public List<V2TIMGroupMemberInfo> getKickedUserList() {
        return kickedUserList;
    }

    public void setKickedUserList(List<V2TIMGroupMemberInfo> kickedUserList) {
        this.kickedUserList = kickedUserList;
    }

    public void setOpUser(V2TIMGroupMemberInfo opUser) {
        this.opUser = opUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupID);
        parcel.writeSerializable(opUser);
        parcel.writeList(kickedUserList);
    }
}
