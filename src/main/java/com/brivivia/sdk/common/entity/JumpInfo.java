package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a jump type and, for web pages, the url; referer is the page it was made on.
 */
public class JumpInfo implements Parcelable {

    @SerializedName("type")
    private int jumpType;

    @SerializedName("url")
    private String jumpUrl;

    @SerializedName("referer")
    private String referer;

    public JumpInfo() {
    }

    protected JumpInfo(Parcel in) {
        jumpType = in.readInt();
        jumpUrl = in.readString();
        referer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(jumpUrl);
        dest.writeString(referer);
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

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
