/*
 * Holds the VIP service entry's name, icon, display type and invitation picture, parsed by Gson
 * and parcelled as string, string, int, string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The VIP customer-service entry of the global config.
 */
public class VipServiceConfigInfo implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * Icon for the entry itself, separate from imageUrl, which holds the start-up invitation
     * picture.
     */
    @SerializedName("icon")
    private String icon;

    /** 1: shown only as the entry, never as the start-up invitation to get in touch. */
    @SerializedName("show_type")
    private int showType;

    /** The picture of the start-up invitation to get in touch. */
    @SerializedName("image_url")
    private String imageUrl;

    public VipServiceConfigInfo() {
    }

    /**
     * The int showType is the third read; reading it out of order, e.g. as the second value, would
     * misplace icon and every value after it.
     */
    protected VipServiceConfigInfo(Parcel in) {
        name = in.readString();
        icon = in.readString();
        showType = in.readInt();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(showType);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipServiceConfigInfo> CREATOR = new Creator<VipServiceConfigInfo>() {
        @Override
        public VipServiceConfigInfo createFromParcel(Parcel in) {
            return new VipServiceConfigInfo(in);
        }

        @Override
        public VipServiceConfigInfo[] newArray(int size) {
            return new VipServiceConfigInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns 0 when the JSON has no "show_type", which is not the value 1 described on the field,
     * so code that treats 1 specially takes its other branch.
     */
    public int getShowType() {
        return showType;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
