/*
 * Holds one tag name from the JSON key "name" and parcels it as a single string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A label shown on a game: its text.
 */
public class TagInfo implements Parcelable {

    @SerializedName("name")
    private String name;

    public TagInfo() {
    }

    /**
     * Reads the one string that writeToParcel wrote; a null name stays null across the parcel.
     */
    protected TagInfo(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    /**
     * Returns the text as parsed, or null when the JSON has no "name" key.
     */
    public String getName() {
        return name;
    }}
