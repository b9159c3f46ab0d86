package com.brivivia.android.ui2.welfare.model;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the welfare tab (a card or a row): its picture, texts and where a tap leads.
 */
public class WelfareCenterItem {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("icon")
    private String icon;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
