/*
 * Describes the message being replied to: its id, root id, an abstract, its sender, type, time and
 * sequence number. Gson maps the fields to the JSON keys shown. Parcelable flattens them as four
 * strings, one int and two longs, and the Parcel constructor reads them back in that order. The
 * class has no accessors, so only Gson or the Parcel constructor fill its fields.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 回复消息Bean
 */
public class IMReplyPreviewInfo implements Parcelable {

    /**
     * 回复消息ID
     */
    @SerializedName("messageID")
    private String messageID;
    /**
     * 回复消息RootID
     */
    @SerializedName("messageRootID")
    private String messageRootID;
    /**
     * 回复消息摘要
     */
    @SerializedName("messageAbstract")
    private String messageAbstract;
    /**
     * 消息发送者
     */
    @SerializedName("messageSender")
    private String messageSender;
    /**
     * 消息类型
     */
    @SerializedName("messageType")
    private int messageType;
    /**
     * 消息时间
     */
    @SerializedName("messageTime")
    private long messageTime;
    /**
     * 消息序
     */
    @SerializedName("messageSequence")
    private long messageSequence;

    /**
     * Strings start as null and numbers as 0 until Gson sets them.
     */
    public IMReplyPreviewInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * messageTime and messageSequence are both longs. Swapping them on one side only would not
     * fail, but it would silently exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageID);
        dest.writeString(this.messageRootID);
        dest.writeString(this.messageAbstract);
        dest.writeString(this.messageSender);
        dest.writeInt(this.messageType);
        dest.writeLong(this.messageTime);
        dest.writeLong(this.messageSequence);
    }

    public IMReplyPreviewInfo(Parcel in) {
        this.messageID = in.readString();
        this.messageRootID = in.readString();
        this.messageAbstract = in.readString();
        this.messageSender = in.readString();
        this.messageType = in.readInt();
        this.messageTime = in.readLong();
        this.messageSequence = in.readLong();
    }

    public static final Parcelable.Creator<IMReplyPreviewInfo> CREATOR = new Parcelable.Creator<IMReplyPreviewInfo>() {
        @Override
        public IMReplyPreviewInfo createFromParcel(Parcel source) {
            return new IMReplyPreviewInfo(source);
        }

        @Override
        public IMReplyPreviewInfo[] newArray(int size) {
            return new IMReplyPreviewInfo[size];
        }
    };
}
