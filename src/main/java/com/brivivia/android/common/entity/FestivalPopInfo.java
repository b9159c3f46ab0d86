/*
 * Holds the festival popup's title, picture URL and tap target from JSON. It is parceled as three
 * strings in the order title, image, jump URL.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The festival event the start-up popup shows: its picture and the page a tap opens.
 */
public class FestivalPopInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The page a tap opens; this class keeps it as plain text and does not check it.
     */
    @SerializedName("jump_url")
    private String jumpUrl;

    public FestivalPopInfo() {
    }

    /**
     * Reads in writeToParcel's order. Swapping imageUrl and jumpUrl would load the link as the
     * picture without any error.
     */
    protected FestivalPopInfo(Parcel in) {
        title = in.readString();
        imageUrl = in.readString();
        jumpUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(jumpUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild popups from a parcel.
     */
    public static final Creator<FestivalPopInfo> CREATOR = new Creator<FestivalPopInfo>() {
        @Override
        public FestivalPopInfo createFromParcel(Parcel in) {
            return new FestivalPopInfo(in);
        }

        @Override
        public FestivalPopInfo[] newArray(int size) {
            return new FestivalPopInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
