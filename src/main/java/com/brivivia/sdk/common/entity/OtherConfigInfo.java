package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Scattered switches and limits of the global config.
 */
public class OtherConfigInfo implements Parcelable {

    @SerializedName("service_tip")
    private String serviceTip;

    @SerializedName("alipay_tip")
    private String alipayTip;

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

    @SerializedName("show_privacy_flag")
    private int showPrivacyFlag;

    @SerializedName("show_protocol_flag")
    private int showProtocolFlag;

    @SerializedName("vip_service_config_info")
    private VipServiceConfigInfo vipServiceConfigInfo;

    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        serviceTip = in.readString();
        alipayTip = in.readString();
        minSilverLimit = in.readInt();
        minGoldLimit = in.readInt();
        minWelfareLimit = in.readInt();
        minPointsLimit = in.readInt();
        subsidyType = in.readInt();
        welfareEnabled = in.readInt();
        showPrivacyFlag = in.readInt();
        showProtocolFlag = in.readInt();
        vipServiceConfigInfo = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceTip);
        dest.writeString(alipayTip);
        dest.writeInt(minSilverLimit);
        dest.writeInt(minGoldLimit);
        dest.writeInt(minWelfareLimit);
        dest.writeInt(minPointsLimit);
        dest.writeInt(subsidyType);
        dest.writeInt(welfareEnabled);
        dest.writeInt(showPrivacyFlag);
        dest.writeInt(showProtocolFlag);
        dest.writeParcelable(vipServiceConfigInfo, flags);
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

    public int getShowPrivacyFlag() {
        return showPrivacyFlag;
    }

    public int getShowProtocolFlag() {
        return showProtocolFlag;
    }

    public VipServiceConfigInfo getVipServiceConfigInfo() {
        return vipServiceConfigInfo;
    }
}
