/*
 * Holds one red dot's state as Gson maps it from JSON, and passes it through a Parcel as three
 * ints and a string.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The red dot of one classify (4 = messages on the mine tab): a count or a plain dot (showFlag 1), both until the version the user last cleared changes.
 */
public class RedDotInfo implements Parcelable {

    @SerializedName("classify")
    private int classify;

    @SerializedName("count")
    private int count;

    @SerializedName("show_flag")
    private int showFlag;

    @SerializedName("version_code")
    private String versionCode;

    public RedDotInfo() {
    }

    /**
     * classify, count and showFlag are all ints, so their order must match writeToParcel exactly:
     * if count and showFlag were swapped on one side, a count of 5 with flag 0 would come back as
     * count 0, flag 5.
     */
    protected RedDotInfo(Parcel in) {
        classify = in.readInt();
        count = in.readInt();
        showFlag = in.readInt();
        versionCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classify);
        dest.writeInt(count);
        dest.writeInt(showFlag);
        dest.writeString(versionCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild dots from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<RedDotInfo> CREATOR = new Creator<RedDotInfo>() {
        @Override
        public RedDotInfo createFromParcel(Parcel in) {
            return new RedDotInfo(in);
        }

        @Override
        public RedDotInfo[] newArray(int size) {
            return new RedDotInfo[size];
        }
    };

    public int getClassify() {
        return classify;
    }

    public int getCount() {
        return count;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
