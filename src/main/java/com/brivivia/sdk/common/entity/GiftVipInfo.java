/*
 * Carries an int flag and two strings from the JSON keys show, title and subtitle, and across
 * Parcels; they are exposed read-only through getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The VIP gift block of a game's page: shown when show is not 0.
 */
public class GiftVipInfo implements Parcelable {

    /**
     * Stays 0 when the JSON lacks show, the same value an explicit 0 gives.
     */
    @SerializedName("show")
    private int show;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    public GiftVipInfo() {
    }

    /**
     * Reads the int and then the two strings, in the order writeToParcel writes them.
     */
    protected GiftVipInfo(Parcel in) {
        show = in.readInt();
        title = in.readString();
        subtitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(show);
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by name when unparceling; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<GiftVipInfo> CREATOR = new Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel in) {
            return new GiftVipInfo(in);
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };

    public int getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
