/*
 * Holds three strings and an int from JSON (name, icon, desc, is_get) and carries them across
 * Parcels; all fields are read-only after loading.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A medal: its name, icon and how it is won; on the medal wall, whether the user has it.
 */
public class MedalInfo implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("desc")
    private String desc;

    /** 1 when the user has won it. */
    @SerializedName("is_get")
    private int isGet;

    public MedalInfo() {
    }

    /**
     * Reads the three strings and then the int, in the order writeToParcel uses; a new field must
     * be added at the same position in both methods.
     */
    protected MedalInfo(Parcel in) {
        name = in.readString();
        icon = in.readString();
        desc = in.readString();
        isGet = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(desc);
        dest.writeInt(isGet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by name when unparceling.
     */
    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the raw int; a JSON object without is_get yields 0.
     */
    public int getIsGet() {
        return isGet;
    }
}
