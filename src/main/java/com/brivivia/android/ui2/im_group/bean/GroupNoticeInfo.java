/*
 * Holds one group notice as delivered in JSON, with its id, group, pin flag, title, time, text and
 * an optional button with a jump target, and moves it between components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the eight fields in the same order and with
 * the same types, or every later field is read from the wrong place.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

public class GroupNoticeInfo implements Parcelable {

    // ID
    @SerializedName("id")
    private String id;

    // 群ID
    @SerializedName("group_id")
    private String groupId;

    // 是否置顶
    @SerializedName("is_top")
    private int isTop;

    // 标题
    @SerializedName("title")
    private String title;

    // 时间
    @SerializedName("inserttime")
    private long time;

    // 内容
    @SerializedName("content")
    private String content;

    // 按钮文案
    @SerializedName("url_button_text")
    private String buttonTxt;

    // 按钮跳转目标
    @SerializedName("actobj")
    private JumpInfo actObj;

    public GroupNoticeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.groupId);
        // isTop is an int here, written and read with writeInt and readInt, so any value from the
        // JSON survives, not just 0 and 1.
        dest.writeInt(this.isTop);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeString(this.content);
        dest.writeString(this.buttonTxt);
        // writeParcelable records the class name and also handles a null target, so a notice
        // without a button still round-trips. The constructor reads it back with JumpInfo's class
        // loader so that the class can be found.
        dest.writeParcelable(this.actObj, flags);
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public GroupNoticeInfo(Parcel in) {
        this.id = in.readString();
        this.groupId = in.readString();
        this.isTop = in.readInt();
        this.title = in.readString();
        this.time = in.readLong();
        this.content = in.readString();
        this.buttonTxt = in.readString();
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<GroupNoticeInfo> CREATOR = new Creator<GroupNoticeInfo>() {
        @Override
        public GroupNoticeInfo createFromParcel(Parcel source) {
            return new GroupNoticeInfo(source);
        }

        @Override
        public GroupNoticeInfo[] newArray(int size) {
            return new GroupNoticeInfo[size];
        }
    };
}
