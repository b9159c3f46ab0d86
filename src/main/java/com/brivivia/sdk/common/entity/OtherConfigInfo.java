/*
 * Holds a flat set of global config values parsed by Gson: seven int flags, two tip strings, six
 * more ints for limits and settings, and one nested VipServiceConfigInfo. All sixteen fields
 * travel across Parcels in declaration order. Getters expose them read-only, so new values mean a
 * new instance, built from fresh JSON or from a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scattered switches and limits of the global config.
 */
public class OtherConfigInfo implements Parcelable {

    /**
     * Each int flag stays 0 when its key is missing from the JSON, so callers cannot tell an
     * absent flag from an explicit 0.
     */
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

    /**
     * The strings stay null when their keys are absent, so callers reading the tips should allow
     * for null.
     */
    @SerializedName("service_tip")
    private String serviceTip;

    @SerializedName("alipay_tip")
    private String alipayTip;

    /**
     * Held as ints, so only whole amounts can be stored; an absent key leaves 0.
     */
    @SerializedName("min_silver_limit")
    private int minSilverLimit;

    @SerializedName("min_gold_limit")
    private int minGoldLimit;

    @SerializedName("min_welfare_limit")
    private int minWelfareLimit;

    @SerializedName("min_points_limit")
    private int minPointsLimit;

    @SerializedName("subsidy_type")
    private int subsidyType;

    @SerializedName("welfare_enabled")
    private int welfareEnabled;

    /**
     * A nested object under the key vip_service_config_info; it is null when the key is absent.
     */
    @SerializedName("vip_service_config_info")
    private VipServiceConfigInfo vipServiceInfo;

    public OtherConfigInfo() {
    }

    /**
     * Reads in the same sixteen-step order that writeToParcel writes. Ints and strings sit in a
     * fixed interleave (seven ints, two strings, six ints), so adding a field to one method but
     * not the other shifts every later read.
     */
    protected OtherConfigInfo(Parcel in) {
        showPrivacyFlag = in.readInt();
        showProtocolFlag = in.readInt();
        dontShowDownload = in.readInt();
        isYhTradeMob = in.readInt();
        shieldState = in.readInt();
        shieldFlag = in.readInt();
        customerServiceSwitch = in.readInt();
        serviceTip = in.readString();
        alipayTip = in.readString();
        minSilverLimit = in.readInt();
        minGoldLimit = in.readInt();
        minWelfareLimit = in.readInt();
        minPointsLimit = in.readInt();
        subsidyType = in.readInt();
        welfareEnabled = in.readInt();
        // Read last, with VipServiceConfigInfo's class loader so its CREATOR can be found; a null
        // written here reads back as null.
        vipServiceInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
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
        dest.writeString(serviceTip);
        dest.writeString(alipayTip);
        dest.writeInt(minSilverLimit);
        dest.writeInt(minGoldLimit);
        dest.writeInt(minWelfareLimit);
        dest.writeInt(minPointsLimit);
        dest.writeInt(subsidyType);
        dest.writeInt(welfareEnabled);
        // This must stay the final write to match the constructor's final read.
        dest.writeParcelable(vipServiceInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this by name when unparceling.
     */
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

    public String getServiceTip() {
        return serviceTip;
    }

    public String getAlipayTip() {
        return alipayTip;
    }

    public int getMinSilverLimit() {
        return minSilverLimit;
    }

    public int getMinGoldLimit() {
        return minGoldLimit;
    }

    public int getMinWelfareLimit() {
        return minWelfareLimit;
    }

    public int getMinPointsLimit() {
        return minPointsLimit;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public int getWelfareEnabled() {
        return welfareEnabled;
    }

    public VipServiceConfigInfo getVipServiceInfo() {
        return vipServiceInfo;
    }
}
