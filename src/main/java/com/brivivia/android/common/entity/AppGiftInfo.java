/*
 * Holds one gift row that Gson fills from JSON, with four string fields parceled as id, name, game
 * name, icon. The parcel constructor and writeToParcel keep that same order, and both must change
 * together.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's gift offered on the welfare pages: the gift and its game's name and icon.
 */
public class AppGiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("name")
    private String name;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("icon")
    private String icon;

    public AppGiftInfo() {
    }

    /**
     * The field order here must match writeToParcel one for one. If the order differs, for example
     * name is read where the id was written, the values land in the wrong fields.
     */
    protected AppGiftInfo(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        appName = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel.writeString records null and readString gives it back as
        // null.
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(appName);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild gifts from a parcel.
     */
    public static final Creator<AppGiftInfo> CREATOR = new Creator<AppGiftInfo>() {
        @Override
        public AppGiftInfo createFromParcel(Parcel in) {
            return new AppGiftInfo(in);
        }

        @Override
        public AppGiftInfo[] newArray(int size) {
            return new AppGiftInfo[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }
}
