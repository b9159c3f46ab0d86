/*
 * Holds share content, built by Gson through fromJson or rebuilt from a parcel; the parcel carries
 * title, content, url and imageUrl as four strings in that order.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a share carries: title, text, link and picture.
 */
public class ShareInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    @SerializedName("image_url")
    private String imageUrl;

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gson fills this from the "platform" key. Fields declared after the getters are mapped
     * exactly like those above.
     */
    @SerializedName("platform")
    private String platform;

    @SerializedName("link_url")
    private String linkUrl;

    /** The ShareInfo of a JSON object; null when the text is not one. */
    public static ShareInfo fromJson(String json) {
        // Any parse failure, such as malformed JSON or an array where an object is expected, is
        // caught and becomes null. A null or empty input makes Gson return null without throwing,
        // so callers must check for null in every case.
        try {
            // A new Gson per call keeps no state between calls; keys follow the SerializedName
            // values, e.g. "image_url" fills imageUrl.
            return new Gson().fromJson(json, ShareInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getPlatform() {
        return platform;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
