/*
 * Holds one answer that Gson fills from JSON through the SerializedName keys and that moves
 * between components as a Parcelable. The parcel constructor reads back exactly what writeToParcel
 * writes, so the two must change together.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * An answer to a question, with its writer.
 */
public class AnswerInfo implements Parcelable {

    @SerializedName("answerid")
    private String answerId;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private long time;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    public AnswerInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: user, id, content, time. Moving one read
     * shifts every later field into the wrong slot.
     */
    protected AnswerInfo(Parcel in) {
        // UserInfo's class loader is passed so the nested Parcelable's class can be found while
        // unmarshalling.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        answerId = in.readString();
        content = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        dest.writeString(answerId);
        dest.writeString(content);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel in) {
            return new AnswerInfo(in);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    public String getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
