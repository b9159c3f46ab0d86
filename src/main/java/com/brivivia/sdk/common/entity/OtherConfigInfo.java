package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scattered switches and limits of the global config.
 */
public class OtherConfigInfo implements Parcelable {

    /** A tip beside the pay rows of a checkout. */
    @SerializedName("pay_tips")
    private String payTips;

    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        payTips = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payTips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>() {
        @Override
        public OtherConfigInfo createFromParcel(Parcel in) {
            return new OtherConfigInfo(in);
        }

        @Override
        public OtherConfigInfo[] newArray(int size) {
            return new OtherConfigInfo[size];
        }
    };

    public String getPayTips() {
        return payTips;
    }
}
