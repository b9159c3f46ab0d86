/*
 * Records whether a group's conversation is pinned to the top, keyed by group id and conversation
 * id. Gson maps it to JSON, and Parcelable flattens it as two strings and one byte, which the
 * Parcel constructor reads back in the same order.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMTopChatInfo implements Parcelable {
    /**
     * 群号
     */
    @SerializedName("group_id")
    private String groupId = "";
    /**
     * 群对应的会话Id
     */
    @SerializedName("conversation_id")
    private String conversationId = "";
    /**
     * 是否置顶
     */
    @SerializedName("is_top")
    private boolean isTop;

    /**
     * Both id strings start as empty text rather than null, and isTop starts as false.
     */
    public IMTopChatInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupId);
        dest.writeString(this.conversationId);
        // isTop is written as 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
    }

    /**
     * The empty-string defaults do not apply here: each string takes whatever was written, so a
     * null set before writing comes back as null.
     */
    public IMTopChatInfo(Parcel in) {
        this.groupId = in.readString();
        this.conversationId = in.readString();
        this.isTop = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IMTopChatInfo> CREATOR = new Parcelable.Creator<IMTopChatInfo>() {
        @Override
        public IMTopChatInfo createFromParcel(Parcel source) {
            return new IMTopChatInfo(source);
        }

        @Override
        public IMTopChatInfo[] newArray(int size) {
            return new IMTopChatInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }
}
