/*
 * Holds the start-up gift pack's picture and title from JSON. The object is parceled as those two
 * strings, and isValid tells callers whether there is a picture to show.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The gift pack the app's channel offers new users at start: its picture and title; valid when it has a picture.
 */
public class ChannelGiftConfig implements Parcelable {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    public ChannelGiftConfig() {
    }

    /**
     * Reads the image URL first, then the title, matching writeToParcel.
     */
    protected ChannelGiftConfig(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelGiftConfig> CREATOR = new Creator<ChannelGiftConfig>() {
        @Override
        public ChannelGiftConfig createFromParcel(Parcel in) {
            return new ChannelGiftConfig(in);
        }

        @Override
        public ChannelGiftConfig[] newArray(int size) {
            return new ChannelGiftConfig[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the picture counts: a null or "" imageUrl gives false even when a title is present, and
     * any non-empty URL gives true with or without a title.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl);
    }
}
