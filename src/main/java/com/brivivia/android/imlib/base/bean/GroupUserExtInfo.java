/*
 * Carries one group member's extension flag, which Gson maps from the JSON key open_supercard, and
 * passes it between Android components as a Parcelable holding that single int.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * FUNCTION: 群成员信息
 */
public class GroupUserExtInfo implements Parcelable {
    
    @SerializedName("open_supercard")
    private int isOpenSuperCard;

    public GroupUserExtInfo() {
    }

    public GroupUserExtInfo(Parcel in) {
        isOpenSuperCard = in.readInt();
    }

    public static final Creator<GroupUserExtInfo> CREATOR = new Creator<GroupUserExtInfo>() {
        @Override
        public GroupUserExtInfo createFromParcel(Parcel in) {
            return new GroupUserExtInfo(in);
        }

        @Override
        public GroupUserExtInfo[] newArray(int size) {
            return new GroupUserExtInfo[size];
        }
    };

    /**
     * Returns the int exactly as parsed; it stays 0 when the JSON key is absent, and the code
     * gives no meaning to other values.
     */
    public int getIsOpenSuperCard() {
        return isOpenSuperCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isOpenSuperCard);
    }
}
