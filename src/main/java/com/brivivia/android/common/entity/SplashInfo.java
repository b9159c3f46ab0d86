/*
 * Holds a splash image URL and its JumpInfo as Gson maps them from JSON, and passes them through a
 * Parcel, string first.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A splash ad: its image, and where a tap leads.
 */
public class SplashInfo implements Parcelable {

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Though named jumpUrl, this holds the whole JumpInfo parsed from the "jump_info" key, and
     * getJumpUrl returns that object.
     */
    @SerializedName("jump_info")
    private JumpInfo jumpUrl;

    public SplashInfo() {
    }

    protected SplashInfo(Parcel in) {
        imageUrl = in.readString();
        // Uses JumpInfo's class loader to rebuild the nested Parcelable; a null written by
        // writeParcelable reads back as null.
        jumpUrl = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeParcelable(jumpUrl, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashInfo> CREATOR = new Creator<SplashInfo>() {
        @Override
        public SplashInfo createFromParcel(Parcel in) {
            return new SplashInfo(in);
        }

        @Override
        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpUrl() {
        return jumpUrl;
    }
}
