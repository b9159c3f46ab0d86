package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scattered switches and limits of the global config.
 */
public class OtherConfigInfo implements Parcelable {

    /** 1: the SDK pages offer no customer service. */
    @SerializedName("customer_service_switch")
    private int customerServiceSwitch;

    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        customerServiceSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customerServiceSwitch);
    }

    public int getCustomerServiceSwitch() {
        return customerServiceSwitch;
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
}
