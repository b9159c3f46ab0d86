/*
 * Combines user data and personal-center configuration into one response object. userInfo and
 * mineConfig have no @SerializedName and are set through setters, so code can fill them from
 * results obtained separately. MineConfigResp also carries a userInfo of its own. The nested
 * PersonalUserInfo wraps one UserInfo parsed from the userinfo key and carries it across a Parcel.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Description：个人信息响应实体
 */
public class PersonalCenterResp {

    // 用户信息
    public UserInfo userInfo;

    // 个人中心配置信息
    public MineConfigResp mineConfig;

    public MineConfigResp getMineConfig() {
        return mineConfig;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMineConfig(MineConfigResp mineConfig) {
        this.mineConfig = mineConfig;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    public static class PersonalUserInfo implements Parcelable {

        // 用户信息
        @SerializedName("userinfo")
        private UserInfo mDataUser;

        public PersonalUserInfo() {

        }

        public PersonalUserInfo(Parcel in) {
            // Passes UserInfo's class loader so the Parcel can create that app class from the
            // class name that writeParcelable stored.
            mDataUser = in.readParcelable(UserInfo.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the class name and then the UserInfo's own fields, which is what
            // readParcelable in the constructor expects.
            dest.writeParcelable(mDataUser, flags);
        }

        public static final Creator<PersonalUserInfo> CREATOR = new Creator<PersonalUserInfo>() {
            @Override
            public PersonalUserInfo createFromParcel(Parcel in) {
                return new PersonalUserInfo(in);
            }

            @Override
            public PersonalUserInfo[] newArray(int size) {
                return new PersonalUserInfo[size];
            }
        };

    }



}
