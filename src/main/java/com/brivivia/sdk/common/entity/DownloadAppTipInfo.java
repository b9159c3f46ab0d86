package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tip to download the game a payment was for, shown after it went through.
 */
public class DownloadAppTipInfo implements Parcelable {

    @SerializedName("tip")
    private String tip;

    public DownloadAppTipInfo() {
    }

    protected DownloadAppTipInfo(Parcel in) {
        tip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>() {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel in) {
            return new DownloadAppTipInfo(in);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size) {
            return new DownloadAppTipInfo[size];
        }
    };

    public String getTip() {
        return tip;
    }
}
