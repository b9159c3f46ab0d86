/*
 * Holds a recommendation title and its list of games from JSON. The object is parceled as the
 * title followed by a typed list of AppInfo, which AppInfo's own CREATOR rebuilds.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The timed game recommendation: a title and the games it recommends.
 */
public class GameRecommendInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    /**
     * Filled from the JSON key "list". A missing key leaves it null rather than empty.
     */
    @SerializedName("list")
    private List<AppInfo> appList;

    public GameRecommendInfo() {
    }

    protected GameRecommendInfo(Parcel in) {
        title = in.readString();
        // Reads the list back through AppInfo.CREATOR. A null list written by writeTypedList comes
        // back as null, and an empty one comes back as an empty list.
        appList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Writes the list after the title; the constructor reads it in that position.
        dest.writeTypedList(appList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild recommendations from a parcel.
     */
    public static final Creator<GameRecommendInfo> CREATOR = new Creator<GameRecommendInfo>() {
        @Override
        public GameRecommendInfo createFromParcel(Parcel in) {
            return new GameRecommendInfo(in);
        }

        @Override
        public GameRecommendInfo[] newArray(int size) {
            return new GameRecommendInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
