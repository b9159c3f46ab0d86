package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a page type and its arguments; a web link opens its page.
 */
public class JumpInfo implements Parcelable {

    @SerializedName("jump_url")
    private String jumpUrl;

    @SerializedName("jump_title")
    private String jumpTitle;

    public JumpInfo() {
    }

    /** A link's jump data (JSON); null when it isn't any. */
    public static JumpInfo parse(String json) {
        try {
            return new Gson().fromJson(json, JumpInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    protected JumpInfo(Parcel in) {
        jumpUrl = in.readString();
        jumpTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpUrl);
        dest.writeString(jumpTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }
}
