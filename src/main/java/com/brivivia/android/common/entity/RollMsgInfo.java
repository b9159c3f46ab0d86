/*
 * Holds one message's id, title, image URL and JumpInfo as Gson maps them from JSON, and passes
 * them through a Parcel with the JumpInfo written last.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A banner or scrolling message: its picture, title and where a tap leads.
 */
public class RollMsgInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public RollMsgInfo() {
    }

    protected RollMsgInfo(Parcel in) {
        // The three strings must keep writeToParcel's order; being the same type, a mismatch would
        // swap them silently.
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        // Uses JumpInfo's class loader so the nested Parcelable can be rebuilt; it is read last
        // because writeToParcel writes it last, and a null written there reads back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RollMsgInfo> CREATOR = new Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel in) {
            return new RollMsgInfo(in);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
