/*
 * Carries one string, the icon address from the icon_url key, read by Gson and passed between
 * components as a Parcelable that writes and reads just that string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The channel's look in the SDK pages: its icon.
 */
public class ChlConfInfo implements Parcelable {

    /**
     * Stays null when the JSON has no icon_url; writeString and readString carry a null through
     * the parcel as null.
     */
    @SerializedName("icon_url")
    private String iconUrl;

    public ChlConfInfo() {
    }

    protected ChlConfInfo(Parcel in) {
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChlConfInfo> CREATOR = new Creator<ChlConfInfo>() {
        @Override
        public ChlConfInfo createFromParcel(Parcel in) {
            return new ChlConfInfo(in);
        }

        @Override
        public ChlConfInfo[] newArray(int size) {
            return new ChlConfInfo[size];
        }
    };

    public String getIconUrl() {
        return iconUrl;
    }
}
