package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * What a share carries: the target platform, title, text, link and picture.
 */
public class ShareInfo implements Parcelable {

    @SerializedName("platform")
    private String platform;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("image_url")
    private String imageUrl;

    public ShareInfo() {
    }

    /** The ShareInfo of a JSON object; null when the text is not one. */
    public static ShareInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, ShareInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    protected ShareInfo(Parcel in) {
        platform = in.readString();
        title = in.readString();
        content = in.readString();
        linkUrl = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(linkUrl);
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

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
