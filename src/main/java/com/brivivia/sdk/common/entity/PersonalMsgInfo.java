/*
 * Holds four strings and a nested JumpInfo from JSON (id, title, content, time, jump) and carries
 * them across Parcels; the fields are read-only after loading.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A system message to the user: title, text, when, and where a tap leads.
 */
public class PersonalMsgInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * Kept as the string the server sends; nothing here parses or formats it.
     */
    @SerializedName("time")
    private String time;

    /**
     * Named jump in the JSON but exposed as jumpInfo; it is null when the message has no jump key.
     */
    @SerializedName("jump")
    private JumpInfo jumpInfo;

    public PersonalMsgInfo() {
    }

    /**
     * Reads four strings and then the JumpInfo through its class loader, the order writeToParcel
     * writes; a null JumpInfo reads back as null.
     */
    protected PersonalMsgInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        time = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up by name to unparcel messages.
     */
    public static final Creator<PersonalMsgInfo> CREATOR = new Creator<PersonalMsgInfo>() {
        @Override
        public PersonalMsgInfo createFromParcel(Parcel in) {
            return new PersonalMsgInfo(in);
        }

        @Override
        public PersonalMsgInfo[] newArray(int size) {
            return new PersonalMsgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
