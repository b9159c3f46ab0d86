/*
 * Carries an int and a string from JSON (apply_type, rebate_text) and across Parcels; it has no
 * setters, so the values come only from Gson or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How a game's recharge rebates are given: applyType 1 given by itself, 2 applied for; and its rules (HTML).
 */
public class GameRebateInfo implements Parcelable {

    /**
     * Stays 0 when the JSON omits apply_type, because Gson leaves unset primitives at their
     * default.
     */
    @SerializedName("apply_type")
    private int applyType;

    @SerializedName("rebate_text")
    private String rebateText;

    public GameRebateInfo() {
    }

    /**
     * The order must mirror writeToParcel: the int first, then the string.
     */
    protected GameRebateInfo(Parcel in) {
        applyType = in.readInt();
        rebateText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyType);
        dest.writeString(rebateText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up by name when it rebuilds these objects from a Parcel.
     */
    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>() {
        @Override
        public GameRebateInfo createFromParcel(Parcel in) {
            return new GameRebateInfo(in);
        }

        @Override
        public GameRebateInfo[] newArray(int size) {
            return new GameRebateInfo[size];
        }
    };

    public int getApplyType() {
        return applyType;
    }

    public String getRebateText() {
        return rebateText;
    }
}
