/*
 * Holds a class id and name from JSON, parceled as an int followed by a string.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A class of market listings (the kind of role or goods), or of games.
 */
public class ClassInfo implements Parcelable {

    /**
     * A primitive int, so a missing "id" key leaves it at 0 instead of null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public ClassInfo() {
    }

    /**
     * Reads the int before the string, matching writeToParcel.
     */
    protected ClassInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild classes from a parcel.
     */
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
