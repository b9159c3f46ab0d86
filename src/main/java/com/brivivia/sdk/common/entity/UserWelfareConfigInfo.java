/*
 * Holds a welfare offer parsed by Gson, with a ShareInfo nested under "share_info", and parcels
 * the id, the title and then the nested share, in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A welfare offer shown to the user: its id, title and, for a share offer, what is shared.
 */
public class UserWelfareConfigInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Null for offers that have no share, since Gson leaves it unset when the key is absent;
     * writeParcelable then writes a null marker, which readParcelable turns back into null.
     */
    @SerializedName("share_info")
    private ShareInfo shareInfo;

    public UserWelfareConfigInfo() {
    }

    protected UserWelfareConfigInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        // ShareInfo's class loader lets readParcelable find its CREATOR, which reads the nested
        // fields in ShareInfo's own order.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(shareInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserWelfareConfigInfo> CREATOR = new Creator<UserWelfareConfigInfo>() {
        @Override
        public UserWelfareConfigInfo createFromParcel(Parcel in) {
            return new UserWelfareConfigInfo(in);
        }

        @Override
        public UserWelfareConfigInfo[] newArray(int size) {
            return new UserWelfareConfigInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
