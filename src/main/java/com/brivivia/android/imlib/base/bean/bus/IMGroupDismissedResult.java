/*
 * Carries the ID of a dismissed group and the member who performed the action, as a Parcelable
 * whose fields Gson maps under the annotated names. writeToParcel writes the ID and then the
 * operator, and the Parcel constructor reads them back in that same order, so the two methods must
 * change together.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 群解散
 */
public class IMGroupDismissedResult implements Parcelable {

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

    public IMGroupDismissedResult() {

    }

    /**
     * Restores an instance written by writeToParcel; the operator comes back through Java
     * serialization and is cast to the member type, and a null written there is read back as null.
     */
    public IMGroupDismissedResult(Parcel in) {
        groupID = in.readString();
        opUser = (V2TIMGroupMemberInfo) in.readSerializable();
    }

    public static final Creator<IMGroupDismissedResult> CREATOR = new Creator<IMGroupDismissedResult>() {
        @Override
        public IMGroupDismissedResult createFromParcel(Parcel in) {
            return new IMGroupDismissedResult(in);
        }

        @Override
        public IMGroupDismissedResult[] newArray(int size) {
            return new IMGroupDismissedResult[size];
        }
    };

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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
    }
}
