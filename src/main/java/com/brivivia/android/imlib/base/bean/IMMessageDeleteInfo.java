/*
 * Names a message to delete by its id, with a flag for whether the local message record is deleted
 * as well, mapped by Gson and passed as a Parcelable.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * FUNCTION:删除消息对象
 */
public class IMMessageDeleteInfo implements Parcelable {

    /**
     * 消息id
     */
    @SerializedName("message_id")
    private String messageId;

    /**
     * 是否删除消息--本地消息记录
     */
    @SerializedName("is_delete_local")
    private boolean isDeleteLocal;
    
    public IMMessageDeleteInfo() {
        
    }

    /**
     * Reads the id first and the flag second, as writeToParcel writes them. The flag is one byte,
     * 1 for true and 0 for false, and any nonzero byte reads as true.
     */
    public IMMessageDeleteInfo(Parcel in) {
        messageId = in.readString();
        isDeleteLocal = in.readByte() != 0;
    }

    public static final Creator<IMMessageDeleteInfo> CREATOR = new Creator<IMMessageDeleteInfo>() {
        @Override
        public IMMessageDeleteInfo createFromParcel(Parcel in) {
            return new IMMessageDeleteInfo(in);
        }

        @Override
        public IMMessageDeleteInfo[] newArray(int size) {
            return new IMMessageDeleteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeByte((byte) (isDeleteLocal ? 1 : 0));
    }
}
