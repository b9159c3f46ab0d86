/*
 * Holds one strategy record that Gson fills from JSON through the @SerializedName keys and that
 * Android passes between components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: the user and share objects first, then five
 * strings, four ints and the long time. Only the favour flag, praise flag and praise count have
 * setters, so a screen can change them after the reader acts while every other field keeps the
 * value it was parsed or unparcelled with.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A game strategy: an HTML article by a user, with the reader's favour and praise and the share it makes.
 */
public class StrategyInfo implements Parcelable {

    @SerializedName("strategyid")
    private String strategyId;

    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * Kept as the int sent under "is_favor" rather than a boolean, so callers compare the raw
     * number the server uses.
     */
    @SerializedName("is_favor")
    private int isFavor;

    @SerializedName("is_praise")
    private int isPraise;

    @SerializedName("praise_num")
    private int praiseNum;

    @SerializedName("comment_num")
    private int commentNum;

    @SerializedName("time")
    private long time;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    @SerializedName("shareinfo")
    private ShareInfo shareInfo;

    public StrategyInfo() {
    }

    /**
     * Mirrors writeToParcel step by step; adding, removing or reordering a field on one side only
     * makes every later read take the wrong bytes.
     */
    protected StrategyInfo(Parcel in) {
        // The class loader lets the parcel rebuild the nested object's concrete type; a null
        // written by writeParcelable comes back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        strategyId = in.readString();
        appId = in.readString();
        appName = in.readString();
        title = in.readString();
        content = in.readString();
        isFavor = in.readInt();
        isPraise = in.readInt();
        praiseNum = in.readInt();
        commentNum = in.readInt();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on so the nested objects are written under the same write
        // flags as this one.
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(strategyId);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(isFavor);
        dest.writeInt(isPraise);
        dest.writeInt(praiseNum);
        dest.writeInt(commentNum);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel; newArray lets it
     * make typed arrays of them.
     */
    public static final Creator<StrategyInfo> CREATOR = new Creator<StrategyInfo>() {
        @Override
        public StrategyInfo createFromParcel(Parcel in) {
            return new StrategyInfo(in);
        }

        @Override
        public StrategyInfo[] newArray(int size) {
            return new StrategyInfo[size];
        }
    };

    public String getStrategyId() {
        return strategyId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIsFavor() {
        return isFavor;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getTime() {
        return time;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Only these three values have setters, so a favour or praise can be reflected locally without
     * parsing the record again.
     */
    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
