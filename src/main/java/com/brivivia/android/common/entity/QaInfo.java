/*
 * Holds one question as Gson maps it from JSON, including the asker's UserInfo, and passes it
 * through a Parcel. Both Parcel methods handle userInfo first, before the strings, count and time,
 * which differs from the field order; the two sides only need to agree with each other.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A question of a game's Q&A: its asker, text and number of answers; in a user's answers list, that user's answer too.
 */
public class QaInfo implements Parcelable {

    @SerializedName("qaid")
    private String qaId;

    @SerializedName("appid")
    private String appId;

    @SerializedName("content")
    private String content;

    @SerializedName("answer_count")
    private int answerCount;

    @SerializedName("answer")
    private String answer;

    @SerializedName("time")
    private long time;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    public QaInfo() {
    }

    protected QaInfo(Parcel in) {
        // Reads the nested UserInfo first, with its class loader, because writeToParcel writes it
        // first; a null userInfo comes back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        qaId = in.readString();
        appId = in.readString();
        content = in.readString();
        // answerCount is an int and time a long, read right after content and answer as
        // writeToParcel places them.
        answerCount = in.readInt();
        answer = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        dest.writeString(qaId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeInt(answerCount);
        dest.writeString(answer);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild questions from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<QaInfo> CREATOR = new Creator<QaInfo>() {
        @Override
        public QaInfo createFromParcel(Parcel in) {
            return new QaInfo(in);
        }

        @Override
        public QaInfo[] newArray(int size) {
            return new QaInfo[size];
        }
    };

    public String getQaId() {
        return qaId;
    }

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getAnswer() {
        return answer;
    }

    public long getTime() {
        return time;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
