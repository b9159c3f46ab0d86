/*
 * Holds a download suggestion: a type code, a package name, an address and the nested app, filled
 * by Gson from JSON. It is carried as a Parcelable that writes the int, the two strings and then
 * the AppInfo. readParcelable must read them back in that same order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * After a payment: the box app to suggest downloading (type 1: by its download address).
 */
public class DownloadAppTipInfo implements Parcelable {

    /**
     * When the type key is missing, this stays 0, which matches no case named in the class
     * comment.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("url")
    private String url;

    /**
     * Read from the appinfo key (no underscore), unlike CouponInfo's app_info; either may be null.
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public DownloadAppTipInfo() {
    }

    protected DownloadAppTipInfo(Parcel in) {
        type = in.readInt();
        packageName = in.readString();
        url = in.readString();
        // Uses AppInfo's class loader so the nested Parcelable can be rebuilt; a null written at
        // the end of writeToParcel reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(packageName);
        dest.writeString(url);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>() {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel in) {
            return new DownloadAppTipInfo(in);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size) {
            return new DownloadAppTipInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
