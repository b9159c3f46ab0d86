/*
 * Bundles a group id, notice text and a Serializable business message of type M into one
 * Parcelable. Setters fill it, or Gson fills it from group_id, notice_content and message. It
 * declares no getters, so its values are read back through parcelling or JSON serialization.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FUNCTION:IM群消息设置全局通知
 */
public class IMGroupNoticeInfo<M extends Serializable> implements Parcelable {

    /**
     * 群ID
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * 通知内容
     */
    @SerializedName("notice_content")
    private String noticeContent;

    /**
     * 业务消息
     */
    @SerializedName("message")
    private M message;

    public IMGroupNoticeInfo() {
        
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The message comes back through Java
     * deserialization and an unchecked cast to M, so a mismatched class fails only where it is
     * used as M.
     */
    public IMGroupNoticeInfo(Parcel in) {
        groupId = in.readString();
        noticeContent = in.readString();
        message = (M) in.readSerializable();
    }

    public static final Creator<IMGroupNoticeInfo> CREATOR = new Creator<IMGroupNoticeInfo>() {
        @Override
        public IMGroupNoticeInfo createFromParcel(Parcel in) {
            return new IMGroupNoticeInfo(in);
        }

        @Override
        public IMGroupNoticeInfo[] newArray(int size) {
            return new IMGroupNoticeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(noticeContent);
        dest.writeSerializable(message);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessage(M message) {
        this.message = message;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }
}
