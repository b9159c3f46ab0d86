/*
 * Holds one comment-reply message as seven strings from JSON and parceles them in declaration
 * order. Time is kept as text and never parsed here.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A message about the user's comment on a game: the comment, the reply to it, who replied and when.
 */
public class CommentMsgInfo implements Parcelable {

    @SerializedName("comment_id")
    private String commentId;

    /**
     * Identifies the game; kept separate from appName, which is only for display.
     */
    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;

    @SerializedName("comment")
    private String comment;

    @SerializedName("reply")
    private String reply;

    @SerializedName("reply_user")
    private String replyUser;

    /**
     * A String, unlike the long times of other records, so a formatted value passes through as
     * received.
     */
    @SerializedName("time")
    private String time;

    public CommentMsgInfo() {
    }

    /**
     * Seven string reads in the same order as writeToParcel. Because every field is a string, any
     * misordering only swaps text between fields and raises no error.
     */
    protected CommentMsgInfo(Parcel in) {
        commentId = in.readString();
        appId = in.readString();
        appName = in.readString();
        comment = in.readString();
        reply = in.readString();
        replyUser = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is what the parcel constructor expects; change both together.
        dest.writeString(commentId);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(comment);
        dest.writeString(reply);
        dest.writeString(replyUser);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild messages from a parcel.
     */
    public static final Creator<CommentMsgInfo> CREATOR = new Creator<CommentMsgInfo>() {
        @Override
        public CommentMsgInfo createFromParcel(Parcel in) {
            return new CommentMsgInfo(in);
        }

        @Override
        public CommentMsgInfo[] newArray(int size) {
            return new CommentMsgInfo[size];
        }
    };

    public String getCommentId() {
        return commentId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getComment() {
        return comment;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public String getTime() {
        return time;
    }
}
