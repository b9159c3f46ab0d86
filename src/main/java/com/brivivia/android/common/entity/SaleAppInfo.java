/*
 * Holds a game's id, name and icon as Gson maps them from JSON, and passes them through a Parcel
 * as three strings in a fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game the user can list a role of, as the sale search finds it.
 */
public class SaleAppInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;

    @SerializedName("icon")
    private String icon;

    public SaleAppInfo() {
    }

    /**
     * Reads appId, appName and icon in the order writeToParcel writes them; as all three are
     * strings, reordering one side would mix them up with no error.
     */
    protected SaleAppInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild games from a Parcel.
     */
    public static final Creator<SaleAppInfo> CREATOR = new Creator<SaleAppInfo>() {
        @Override
        public SaleAppInfo createFromParcel(Parcel in) {
            return new SaleAppInfo(in);
        }

        @Override
        public SaleAppInfo[] newArray(int size) {
            return new SaleAppInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }
}
