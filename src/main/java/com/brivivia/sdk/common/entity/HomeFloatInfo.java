/*
 * Pairs an image URL string with a nested JumpInfo, both parsed from JSON and carried across
 * Parcels.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A floating icon the server places on pages: its image and where a tap leads.
 */
public class HomeFloatInfo implements Parcelable {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public HomeFloatInfo() {
    }

    /**
     * Reads the string first, then the JumpInfo through its own CREATOR using JumpInfo's class
     * loader. A null jumpInfo reads back as null, so callers must check it before following a tap.
     */
    protected HomeFloatInfo(Parcel in) {
        imageUrl = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        // The flags are handed on to JumpInfo's own writeToParcel.
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeFloatInfo> CREATOR = new Creator<HomeFloatInfo>() {
        @Override
        public HomeFloatInfo createFromParcel(Parcel in) {
            return new HomeFloatInfo(in);
        }

        @Override
        public HomeFloatInfo[] newArray(int size) {
            return new HomeFloatInfo[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
