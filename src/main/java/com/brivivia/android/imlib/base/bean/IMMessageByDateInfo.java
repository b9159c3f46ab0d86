/*
 * Groups IM messages under one date_time value, as Gson maps it from JSON, and parcels the long
 * followed by the message list.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FUNCTION:IM通过日期获取消息记录内容
 */
public class IMMessageByDateInfo implements Parcelable {

    /**
     * 日期
     */
    @SerializedName("date_time")
    private long dateTime;

    /**
     * 消息记录列表
     */
    @SerializedName("list")
    private List<IMMessageInfo> list;
    
    public IMMessageByDateInfo() {
        
    }

    public IMMessageByDateInfo(Parcel in) {
        dateTime = in.readLong();
        // Rebuilds each element with IMMessageInfo.CREATOR, so IMMessageInfo must read its own
        // fields in the order it writes them. A null list written by writeTypedList reads back as
        // null, and an empty list reads back as an empty list.
        list = in.createTypedArrayList(IMMessageInfo.CREATOR);
    }

    public static final Creator<IMMessageByDateInfo> CREATOR = new Creator<IMMessageByDateInfo>() {
        @Override
        public IMMessageByDateInfo createFromParcel(Parcel in) {
            return new IMMessageByDateInfo(in);
        }

        @Override
        public IMMessageByDateInfo[] newArray(int size) {
            return new IMMessageByDateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dateTime);
        dest.writeTypedList(list);
    }
}
