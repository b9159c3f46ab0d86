/*
 * Holds one trial task: its long id, the game name, the task title and the remaining time, filled
 * by Gson from the keys shown. As a Parcelable it is written and read in the order id, name,
 * title, remaining time. Only the remaining time has a setter, so a countdown can lower it on the
 * same object while the other fields stay as received.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game-trial task the user took: the game, what to do and the seconds left to do it.
 */
public class TrialTaskListInfo implements Parcelable {

    @SerializedName("task_id")
    private long taskId;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("title")
    private String title;

    /**
     * The only mutable field; it starts as the value sent under "remain_time" and afterwards holds
     * whatever setRemainTime last stored.
     */
    @SerializedName("remain_time")
    private long remainTime;

    public TrialTaskListInfo() {
    }

    /**
     * Two longs frame the two strings, so this order must match writeToParcel exactly or both
     * longs are read from the wrong place.
     */
    protected TrialTaskListInfo(Parcel in) {
        taskId = in.readLong();
        appName = in.readString();
        title = in.readString();
        remainTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(taskId);
        dest.writeString(appName);
        dest.writeString(title);
        dest.writeLong(remainTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrialTaskListInfo> CREATOR = new Creator<TrialTaskListInfo>() {
        @Override
        public TrialTaskListInfo createFromParcel(Parcel in) {
            return new TrialTaskListInfo(in);
        }

        @Override
        public TrialTaskListInfo[] newArray(int size) {
            return new TrialTaskListInfo[size];
        }
    };

    public long getTaskId() {
        return taskId;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * No lower bound is enforced, so a caller counting down must stop at zero itself if negatives
     * matter.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
