/*
 * Holds a prize's id, name and image URL as Gson maps them from JSON, and passes them through a
 * Parcel as three strings in a fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A prize of the lottery: its name and picture.
 */
public class LotteryItemInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    public LotteryItemInfo() {
    }

    /**
     * Reads id, name and imageUrl in the order writeToParcel writes them; all three are strings,
     * so reordering one side only would mix them up without any error.
     */
    protected LotteryItemInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild prizes from a Parcel.
     */
    public static final Creator<LotteryItemInfo> CREATOR = new Creator<LotteryItemInfo>() {
        @Override
        public LotteryItemInfo createFromParcel(Parcel in) {
            return new LotteryItemInfo(in);
        }

        @Override
        public LotteryItemInfo[] newArray(int size) {
            return new LotteryItemInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
