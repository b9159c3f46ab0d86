/*
 * Holds one ready-made rating from JSON, with its id, text and score. It is parceled as two
 * strings followed by an int.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A ready-made rating a user may post for a game as it is.
 */
public class CommentTemplateInfo implements Parcelable {

    @SerializedName("template_id")
    private String templateId;

    @SerializedName("content")
    private String content;

    /**
     * An int, so a fractional JSON value does not fit here, unlike CommentInfo's float score. A
     * missing key leaves it at 0.
     */
    @SerializedName("score")
    private int score;

    public CommentTemplateInfo() {
    }

    /**
     * Reads id, content, score in writeToParcel's order.
     */
    protected CommentTemplateInfo(Parcel in) {
        templateId = in.readString();
        content = in.readString();
        score = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateId);
        dest.writeString(content);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild templates from a parcel.
     */
    public static final Creator<CommentTemplateInfo> CREATOR = new Creator<CommentTemplateInfo>() {
        @Override
        public CommentTemplateInfo createFromParcel(Parcel in) {
            return new CommentTemplateInfo(in);
        }

        @Override
        public CommentTemplateInfo[] newArray(int size) {
            return new CommentTemplateInfo[size];
        }
    };

    public String getTemplateId() {
        return templateId;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }
}
