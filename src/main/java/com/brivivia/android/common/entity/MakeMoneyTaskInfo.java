package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A task for points: what to do, the points it gives, where doing it leads, and for the user
 * its status (0 to do, 1 done with the points to claim, 2 claimed).
 */
public class MakeMoneyTaskInfo {

    @SerializedName("task_id")
    private long taskId;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("score")
    private int score;

    @SerializedName("status")
    private int status;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    public long getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
