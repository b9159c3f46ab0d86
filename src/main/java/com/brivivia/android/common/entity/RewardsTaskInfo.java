/*
 * Holds one reward as Gson maps it from JSON, and passes it through a Parcel as a long, a string
 * and two ints in a fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reward of the return event waiting for the user: what it is and its points; status 1 once claimed.
 */
public class RewardsTaskInfo implements Parcelable {

    @SerializedName("reward_id")
    private long rewardId;

    @SerializedName("title")
    private String title;

    @SerializedName("score")
    private int score;

    @SerializedName("status")
    private int status;

    public RewardsTaskInfo() {
    }

    /**
     * score and status are both ints, so their places must match writeToParcel: a reward of 20
     * points with status 1 read in swapped order would come back as 1 point with status 20.
     */
    protected RewardsTaskInfo(Parcel in) {
        rewardId = in.readLong();
        title = in.readString();
        score = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rewardId);
        dest.writeString(title);
        dest.writeInt(score);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild rewards from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<RewardsTaskInfo> CREATOR = new Creator<RewardsTaskInfo>() {
        @Override
        public RewardsTaskInfo createFromParcel(Parcel in) {
            return new RewardsTaskInfo(in);
        }

        @Override
        public RewardsTaskInfo[] newArray(int size) {
            return new RewardsTaskInfo[size];
        }
    };

    public long getRewardId() {
        return rewardId;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }
}
