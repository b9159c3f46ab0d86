/*
 * Holds three strings that Gson fills from the JSON keys group_id, group_name and icon, and
 * carries them across Android Parcels. Only getters are exposed, so the values come from Gson or a
 * Parcel and cannot change afterwards.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's group chat: its IM group id, name and icon.
 */
public class GameChatGroupInfo implements Parcelable {

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("icon")
    private String icon;

    public GameChatGroupInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; swapping any two lines would
     * mix up the strings without raising an error.
     */
    protected GameChatGroupInfo(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<GameChatGroupInfo> CREATOR = new Creator<GameChatGroupInfo>() {
        @Override
        public GameChatGroupInfo createFromParcel(Parcel in) {
            return new GameChatGroupInfo(in);
        }

        @Override
        public GameChatGroupInfo[] newArray(int size) {
            return new GameChatGroupInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return icon;
    }
}
