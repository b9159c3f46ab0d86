/*
 * Holds the values shown on a group's settings screen: id, image, name, two boolean flags for top
 * placement and do-not-disturb, and the rule text. It is filled from JSON or through its setters
 * and passed between components through a Parcel. writeToParcel and the Parcel constructor carry
 * the six values in one shared order.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 群设置 配置
 */

public class GroupSettingConfigInfo implements Parcelable {

    // 群ID
    @SerializedName("group_id")
    private String groupId;

    // 群头像
    @SerializedName("group_img")
    private String groupImg;
    // 群名称
    @SerializedName("group_name")
    private String groupName;

    // 是否置顶
    @SerializedName("is_top")
    private boolean isTopChat;

    // 是否消息免打扰
    @SerializedName("is_not_disturb")
    private boolean isNotDisturb;


    // 群规则
    @SerializedName("rule_text")
    private String ruleText;

    public GroupSettingConfigInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values travel in the order group id, image, name, top flag, disturb flag, rule text.
        // The constructor mirrors this order, so inserting a field needs the same change on both
        // sides.
        dest.writeString(this.groupId);
        dest.writeString(this.groupImg);
        dest.writeString(this.groupName);
        // Each flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isTopChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotDisturb ? (byte) 1 : (byte) 0);
        dest.writeString(this.ruleText);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    /**
     * The setter names drop the is prefix, but Gson does not use setters; it maps is_top and
     * is_not_disturb straight onto the fields.
     */
    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public boolean isNotDisturb() {
        return isNotDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        isNotDisturb = notDisturb;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public GroupSettingConfigInfo(Parcel in) {
        this.groupId = in.readString();
        this.groupImg = in.readString();
        this.groupName = in.readString();
        // Any nonzero byte reads back as true, so a written 1 round-trips to true and a 0 to
        // false.
        this.isTopChat = in.readByte() != 0;
        this.isNotDisturb = in.readByte() != 0;
        this.ruleText = in.readString();
    }

    public static final Creator<GroupSettingConfigInfo> CREATOR = new Creator<GroupSettingConfigInfo>() {
        @Override
        public GroupSettingConfigInfo createFromParcel(Parcel source) {
            return new GroupSettingConfigInfo(source);
        }

        @Override
        public GroupSettingConfigInfo[] newArray(int size) {
            return new GroupSettingConfigInfo[size];
        }
    };
}
