/*
 * Describes one group member: an integer role, the member's user info and two flags. The data is
 * parsed from JSON and passed between components through a Parcel. The Parcel order differs from
 * the field declaration order, and only the write order and the read order need to match.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 群用户信息
 */

public class GroupUserBean implements Parcelable {

    @SerializedName("role")
    private int role;

    @SerializedName("user_info")
    private IMUserInfo userInfo;

    @SerializedName("is_super_card")
    private boolean isSuperCard;

    @SerializedName("is_title")
    private boolean isTitle;

    public GroupUserBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is user info, super-card flag, title flag, role. The Parcel constructor
        // follows this order, and that pairing is what must stay in step. A null user info is
        // allowed by writeParcelable.
        dest.writeParcelable(this.userInfo, flags);
        // Both flags are written as single bytes, 1 or 0, and any nonzero byte is read back as
        // true.
        dest.writeByte(this.isSuperCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.role);
    }

    public int getRole() {
        return role;
    }

    public IMUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isSuperCard() {
        return isSuperCard;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserInfo(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setSuperCard(boolean superCard) {
        isSuperCard = superCard;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public GroupUserBean(Parcel in) {
        // The user info is read with IMUserInfo's own class loader so that its class can be found;
        // a null that was written comes back as null.
        this.userInfo = in.readParcelable(IMUserInfo.class.getClassLoader());
        this.isSuperCard = in.readByte() != 0;
        this.isTitle = in.readByte() != 0;
        this.role = in.readInt();
    }

    public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel source) {
            return new GroupUserBean(source);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };
}
