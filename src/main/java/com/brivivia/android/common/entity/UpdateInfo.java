package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A newer version of the app offered by the update check: its version name, what it brings, how
 * many automatic checks may show it (0 or less: no limit), and its package to download.
 */
public class UpdateInfo implements Parcelable {

    @SerializedName("version")
    private String version;

    @SerializedName("show_limit")
    private int showLimit;

    @SerializedName("content")
    private String content;

    @SerializedName("app_info")
    private AppInfo appInfo;

    public UpdateInfo() {
    }

    /** The update check's data; null when it can't be read. */
    public static UpdateInfo parse(String json) {
        try {
            return new Gson().fromJson(json, UpdateInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    protected UpdateInfo(Parcel in) {
        version = in.readString();
        showLimit = in.readInt();
        content = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeInt(showLimit);
        dest.writeString(content);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    public String getVersion() {
        return version;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public String getContent() {
        return content;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
