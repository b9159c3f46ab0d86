/*
 * Holds a server name and opening time from the JSON keys "servername" and "opentime", and parcels
 * them as a string followed by a long.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One server of a game, with its opening time (seconds).
 */
public class ServerInfo implements Parcelable {

    @SerializedName("servername")
    private String serverName;

    /**
     * Seconds per the class comment, so multiply by 1000 before passing the value to APIs that
     * take milliseconds, e.g. 90 seconds becomes 90000 ms. It stays 0 when the key is missing.
     */
    @SerializedName("opentime")
    private long openTime;

    public ServerInfo() {
    }

    protected ServerInfo(Parcel in) {
        serverName = in.readString();
        openTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverName);
        dest.writeLong(openTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public String getServerName() {
        return serverName;
    }

    public long getOpenTime() {
        return openTime;
    }
}
