package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A task entry of the tasks page: its kind (invite_task, newuser_task, goback_task), picture,
 * end time (seconds) and where it leads.
 */
public class MakeMoneyOptionInfo {

    @SerializedName("type")
    private String type;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("end_time")
    private long endTime;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
