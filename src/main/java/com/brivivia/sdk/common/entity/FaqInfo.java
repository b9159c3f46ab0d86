/*
 * Holds one question and its answer, filled by Gson from the question and answer keys and passed
 * between components as a Parcelable. It writes and reads the two strings in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One frequently asked question with its answer.
 */
public class FaqInfo implements Parcelable {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public FaqInfo() {
    }

    /**
     * Reads question before answer, matching writeToParcel; swapping either pair would switch the
     * two texts without any error.
     */
    protected FaqInfo(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null question or answer is written as null and read back as null.
        dest.writeString(question);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FaqInfo> CREATOR = new Creator<FaqInfo>() {
        @Override
        public FaqInfo createFromParcel(Parcel in) {
            return new FaqInfo(in);
        }

        @Override
        public FaqInfo[] newArray(int size) {
            return new FaqInfo[size];
        }
    };

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
