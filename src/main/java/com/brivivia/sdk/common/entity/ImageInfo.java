/*
 * Wraps a single url string, filled by Gson from the key url or by setUrl, and carries it across
 * Parcels.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An image: its url.
 */
public class ImageInfo implements Parcelable {

    @SerializedName("url")
    private String url;

    public ImageInfo() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null url survives the round trip.
     */
    protected ImageInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    /**
     * The only setter, so code can build an ImageInfo by hand without JSON.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
