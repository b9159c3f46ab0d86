/*
 * Holds one comment from JSON: its text, score, praise and reply counts, floor, time, game and
 * writer. The object is parceled with the two nested Parcelables first, then the scalars. The
 * praise state and count are the only fields with setters, so they can be changed in place while
 * everything else keeps the value it was loaded or unparceled with.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A comment: a game's rating (with its score), a strategy's comment or a reply, with its writer, the game, praise and reply counts.
 */
public class CommentInfo implements Parcelable {

    @SerializedName("comment_id")
    private String commentId;

    @SerializedName("content")
    private String content;

    /**
     * A float, unlike the int score of a comment template, so fractional scores survive both Gson
     * and the parcel.
     */
    @SerializedName("score")
    private float score;

    @SerializedName("praise_state")
    private int praiseState;

    @SerializedName("praise_count")
    private int praiseCount;

    @SerializedName("reply_count")
    private int replyCount;

    @SerializedName("floor_num")
    private int floorNum;

    /**
     * Missing numeric keys leave these primitives at 0.
     */
    @SerializedName("time")
    private long time;

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    public CommentInfo() {
    }

    /**
     * Order is app, user, id, content, score, praise state, praise count, reply count, floor,
     * time, exactly as writeToParcel writes it. The three adjacent int counts are easy to swap
     * without any error showing up.
     */
    protected CommentInfo(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so its class resolves while
        // unmarshalling.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        commentId = in.readString();
        content = in.readString();
        score = in.readFloat();
        praiseState = in.readInt();
        praiseCount = in.readInt();
        replyCount = in.readInt();
        floorNum = in.readInt();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested objects go first; readParcelable in the constructor relies on that position.
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(commentId);
        dest.writeString(content);
        dest.writeFloat(score);
        dest.writeInt(praiseState);
        dest.writeInt(praiseCount);
        dest.writeInt(replyCount);
        dest.writeInt(floorNum);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild comments from a parcel.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public long getTime() {
        return time;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Changes only this object's copy. Whatever list or view shows it has to be refreshed by its
     * owner.
     */
    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    /**
     * Takes the new total as given; no check links it to the praise state.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
