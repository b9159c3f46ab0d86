/*
 * Holds the list of bullet comments from the comments key, filled by Gson and carried between
 * components as a Parcelable that writes the list as a string list.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bullet-comment settings of a game's video, with the comments it already has.
 */
public class DanmuConfig implements Parcelable {

    @SerializedName("comments")
    private List<String> comments;

    public DanmuConfig() {
    }

    /**
     * createStringArrayList gives back null when writeStringList was handed null, so comments can
     * be null after a parcel round trip, as well as after parsing JSON without the key.
     */
    protected DanmuConfig(Parcel in) {
        comments = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(comments);
    }

    /**
     * Returns the list itself, not a copy, so changes made through it affect this object.
     */
    public List<String> getComments() {
        return comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel in) {
            return new DanmuConfig(in);
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };
}
