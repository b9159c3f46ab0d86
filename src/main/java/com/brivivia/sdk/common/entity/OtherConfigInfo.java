package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scattered switches and limits of the global config.
 */
public class OtherConfigInfo implements Parcelable {

    @SerializedName("show_privacy_flag")
    private int showPrivacyFlag;

    @SerializedName("show_protocol_flag")
    private int showProtocolFlag;

    @SerializedName("dont_show_download")
    private int dontShowDownload;

    @SerializedName("is_yh_trade_mob")
    private int isYhTradeMob;

    @SerializedName("shield_state")
    private int shieldState;

    @SerializedName("shield_flag")
    private int shieldFlag;

    @SerializedName("customer_service_switch")
    private int customerServiceSwitch;

    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        showPrivacyFlag = in.readInt();
        showProtocolFlag = in.readInt();
        dontShowDownload = in.readInt();
        isYhTradeMob = in.readInt();
        shieldState = in.readInt();
        shieldFlag = in.readInt();
        customerServiceSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showPrivacyFlag);
        dest.writeInt(showProtocolFlag);
        dest.writeInt(dontShowDownload);
        dest.writeInt(isYhTradeMob);
        dest.writeInt(shieldState);
        dest.writeInt(shieldFlag);
        dest.writeInt(customerServiceSwitch);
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

    public int getShowPrivacyFlag() {
        return showPrivacyFlag;
    }

    public int getShowProtocolFlag() {
        return showProtocolFlag;
    }

    public int getDontShowDownload() {
        return dontShowDownload;
    }

    public int getIsYhTradeMob() {
        return isYhTradeMob;
    }

    public int getShieldState() {
        return shieldState;
    }

    public int getShieldFlag() {
        return shieldFlag;
    }

    public int getCustomerServiceSwitch() {
        return customerServiceSwitch;
    }
}
