package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A medal of the user: its name and icon.
 */
public class MedalInfo implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    public MedalInfo() {
    }

    protected MedalInfo(Parcel in) {
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
