package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a jump type (an app page, see TYPE_*) or else a web page's url; referer is the
 * page it was made on.
 */
public class JumpInfo implements Parcelable {

    /** Jump types that open an app page; any other type opens the url. */
    public static final int TYPE_SUBSCRIBE_GAMES = 2;
    public static final int TYPE_MESSAGE_CENTER = 3;
    public static final int TYPE_BIND_BANK_CARD = 4;
    public static final int TYPE_BOSS_BILL = 5;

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
