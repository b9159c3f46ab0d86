/*
 * Holds a user's profile: id, display name, friend remark, avatar, group role and a map of extra
 * string parameters. Gson maps the fields to JSON keys. Parcelable writes the five scalar fields
 * first, then the map as a count followed by that many key and value string pairs. The role
 * constants count up from 0 for a normal member, so an admin is 1 and the owner is 2.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 用户资料
 */
public class IMUserInfo implements Parcelable {

    /**
     * 普通群用户
     */
    public static final int GROUP_NORMAL_USER_ROLE = 0;
    /**
     * 群管理员
     */
    public static final int GROUP_ADMIN_USER_ROLE = GROUP_NORMAL_USER_ROLE + 1;
    /**
     * 群主
     */
    public static final int GROUP_OWNER_USER_ROLE = GROUP_ADMIN_USER_ROLE + 1;

    /**
     * 用户Id
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 用户名称
     */
    @SerializedName("userName")
    private String userName;
    /**
     * 好友备注
     */
    @SerializedName("friendRemark")
    private String friendRemark;
    /**
     * 用户头像
     */
    @SerializedName("userImg")
    private String userImg;
    /**
     * 拥有的用户权限
     */
    @SerializedName("userRole")
    private int userRole;
    /**
     * 其他自定义参数
     */
    @SerializedName("userOtherParams")
    private Map<String, String> userOtherParams;

    public IMUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.friendRemark);
        dest.writeString(this.userImg);
        dest.writeInt(this.userRole);

        // A null map is written as count 0, the same as an empty map, so after a round trip the
        // receiver gets a non-null empty HashMap, not null.
        if (this.userOtherParams == null) {
            dest.writeInt(0);
            // Returning early works only because the map is the last item written. A field added
            // after the map would be skipped on this path, and the reader would misread it.
            return;
        }
        dest.writeInt(this.userOtherParams.size());
        // Entries go out in the map's iteration order. For example, a map holding a=1 and b=2 is
        // written as 2, a, 1, b, 2, and the order is lost once the entries are read into a
        // HashMap.
        for (Map.Entry<String, String> item: this.userOtherParams.entrySet()) {
            dest.writeString(item.getKey());
            dest.writeString(item.getValue());
        }
    }

    public IMUserInfo(Parcel in) {
        int length;
        int index;
        String key, value;

        this.userId = in.readString();
        this.userName = in.readString();
        this.friendRemark = in.readString();
        this.userImg = in.readString();
        this.userRole = in.readInt();

        length = in.readInt();
        // The count read here sizes the new HashMap, and a count of 0 gives an empty map rather
        // than null.
        this.userOtherParams = new HashMap<>(length);
        for (index = 0; index < length; ++index) {
            key = in.readString();
            value = in.readString();

            this.userOtherParams.put(key, value);
        }
    }

    public static final Parcelable.Creator<IMUserInfo> CREATOR = new Parcelable.Creator<IMUserInfo>() {
        @Override
        public IMUserInfo createFromParcel(Parcel source) {
            return new IMUserInfo(source);
        }

        @Override
        public IMUserInfo[] newArray(int size) {
            return new IMUserInfo[size];
        }
    };

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored map itself, so changes made by the caller change this user's data and
     * what gets parcelled.
     */
    public Map<String, String> getUserOtherParams() {
        return userOtherParams;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOtherParams(Map<String, String> userOtherParams) {
        this.userOtherParams = userOtherParams;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
