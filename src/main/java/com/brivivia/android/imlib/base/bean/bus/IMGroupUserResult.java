/*
 * Holds a group ID together with a list of user records, as a Parcelable whose fields Gson maps
 * under the annotated names. writeToParcel writes the group ID before the list, and the Parcel
 * constructor reads them back in that same order, so both methods must keep it.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMUserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 群用户结果
 */
public class IMGroupUserResult implements Parcelable {

    /**
     * 所属群ID
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * 用户列表
     */
    @SerializedName("user_list")
    private List<IMUserInfo> userInfoList;


    public IMGroupUserResult() {

    }

    /**
     * createTypedArrayList rebuilds each user through IMUserInfo.CREATOR, so it pairs with
     * writeTypedList in writeToParcel; a null list written there is read back as null rather than
     * as an empty list.
     */
    public IMGroupUserResult(Parcel in) {
        groupId = in.readString();
        userInfoList = in.createTypedArrayList(IMUserInfo.CREATOR);
    }

    public static final Creator<IMGroupUserResult> CREATOR = new Creator<IMGroupUserResult>() {
        @Override
        public IMGroupUserResult createFromParcel(Parcel in) {
            return new IMGroupUserResult(in);
        }

        @Override
        public IMGroupUserResult[] newArray(int size) {
            return new IMGroupUserResult[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public List<IMUserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<IMUserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupId);
        parcel.writeTypedList(userInfoList);
    }
}
