/*
 * Holds three strings and a double price from JSON (alt_id, alt_name, role_name, price) and
 * carries them across Parcels; they are read-only through getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An alt account of the user's in the host game, as the SDK's alt account pages list it.
 */
public class OpAltAccountInfo implements Parcelable {

    @SerializedName("alt_id")
    private String altId;

    @SerializedName("alt_name")
    private String altName;

    @SerializedName("role_name")
    private String roleName;

    /**
     * A double, so a price such as 6.8 keeps its fraction; JSON without price leaves 0.0.
     */
    @SerializedName("price")
    private double price;

    public OpAltAccountInfo() {
    }

    /**
     * Reads three strings and then a double, matching writeToParcel; reading the double before the
     * strings would misread the bytes without any error.
     */
    protected OpAltAccountInfo(Parcel in) {
        altId = in.readString();
        altName = in.readString();
        roleName = in.readString();
        price = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(altName);
        dest.writeString(roleName);
        dest.writeDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this up by name; newArray gives an array of nulls.
     */
    public static final Creator<OpAltAccountInfo> CREATOR = new Creator<OpAltAccountInfo>() {
        @Override
        public OpAltAccountInfo createFromParcel(Parcel in) {
            return new OpAltAccountInfo(in);
        }

        @Override
        public OpAltAccountInfo[] newArray(int size) {
            return new OpAltAccountInfo[size];
        }
    };

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getRoleName() {
        return roleName;
    }

    public double getPrice() {
        return price;
    }
}
