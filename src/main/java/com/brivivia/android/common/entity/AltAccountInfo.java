package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An alt account (小号) of the user's in a game, with what recycling it pays or redeeming it costs (yuan).
 */
public class AltAccountInfo implements Parcelable {

    @SerializedName("alt_id")
    private String altId;

    @SerializedName("alt_name")
    private String altName;

    @SerializedName("role_name")
    private String roleName;

    @SerializedName("price")
    private double price;

    public AltAccountInfo() {
    }

    protected AltAccountInfo(Parcel in) {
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

    public static final Creator<AltAccountInfo> CREATOR = new Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel in) {
            return new AltAccountInfo(in);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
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
