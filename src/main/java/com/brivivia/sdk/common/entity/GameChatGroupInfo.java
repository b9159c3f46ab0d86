package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's chat group.
 */
public class GameChatGroupInfo implements Parcelable {

    public GameChatGroupInfo() {
    }

    protected GameChatGroupInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
