/*
 * Carries the customer-service contact set, parsed by Gson from one JSON object and passed between
 * components as a Parcelable. Most channels pair a tips text with a value (rebate QQ, game QQ,
 * phone, QQ group), alongside a WeChat entry, two key strings, opening-hours texts and a
 * human-service switch with its URL. The parcel holds eighteen values, all strings except
 * wechatOpenType and humanServiceSwitch, which are ints. The Parcel constructor must keep
 * writeToParcel's order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The customer-service contacts.
 */
public class ServiceInfo implements Parcelable {

    @SerializedName("wechat")
    private String wechat;

    @SerializedName("wechat_title")
    private String wechatTitle;

    @SerializedName("wechat_url")
    private String wechatUrl;

    /**
     * Int read from "wechat_open_type"; Gson leaves it 0 when the key is absent, so code that
     * branches on it sees 0 for a missing setting.
     */
    @SerializedName("wechat_open_type")
    private int wechatOpenType;

    @SerializedName("rebate_qq_tips")
    private String rebateQqTips;

    @SerializedName("rebate_qq")
    private String rebateQq;

    @SerializedName("game_qq_tips")
    private String gameQqTips;

    @SerializedName("game_qq")
    private String gameQq;

    @SerializedName("service_phone_tips")
    private String servicePhoneTips;

    @SerializedName("service_phone")
    private String servicePhone;

    @SerializedName("qq_group_tips")
    private String qqGroupTips;

    @SerializedName("qq_group")
    private String qqGroup;

    /**
     * Both key strings are kept apart from the group number and travel through the parcel as plain
     * strings, like the other text fields.
     */
    @SerializedName("qq_group_key")
    private String qqGroupKey;

    @SerializedName("qq_key")
    private String qqKey;

    /**
     * onlineTime and serviceTimeText both stay as the service's text and are not parsed here.
     */
    @SerializedName("online_time")
    private String onlineTime;

    @SerializedName("service_time_text")
    private String serviceTimeText;

    /**
     * Int switch for the human-service entry, paired with humanServiceUrl; it is 0 when the key is
     * missing.
     */
    @SerializedName("human_service_switch")
    private int humanServiceSwitch;

    @SerializedName("human_service_url")
    private String humanServiceUrl;

    public ServiceInfo() {
    }

    /**
     * The two ints are the fourth and seventeenth reads. Reading either one with readString, or
     * moving a field on one side only, misaligns every value after it.
     */
    protected ServiceInfo(Parcel in) {
        wechat = in.readString();
        wechatTitle = in.readString();
        wechatUrl = in.readString();
        wechatOpenType = in.readInt();
        rebateQqTips = in.readString();
        rebateQq = in.readString();
        gameQqTips = in.readString();
        gameQq = in.readString();
        servicePhoneTips = in.readString();
        servicePhone = in.readString();
        qqGroupTips = in.readString();
        qqGroup = in.readString();
        qqGroupKey = in.readString();
        qqKey = in.readString();
        onlineTime = in.readString();
        serviceTimeText = in.readString();
        humanServiceSwitch = in.readInt();
        humanServiceUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eighteen values in the order the Parcel constructor reads them; a new field
        // needs a matching write and read at the same position.
        dest.writeString(wechat);
        dest.writeString(wechatTitle);
        dest.writeString(wechatUrl);
        dest.writeInt(wechatOpenType);
        dest.writeString(rebateQqTips);
        dest.writeString(rebateQq);
        dest.writeString(gameQqTips);
        dest.writeString(gameQq);
        dest.writeString(servicePhoneTips);
        dest.writeString(servicePhone);
        dest.writeString(qqGroupTips);
        dest.writeString(qqGroup);
        dest.writeString(qqGroupKey);
        dest.writeString(qqKey);
        dest.writeString(onlineTime);
        dest.writeString(serviceTimeText);
        dest.writeInt(humanServiceSwitch);
        dest.writeString(humanServiceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel in) {
            return new ServiceInfo(in);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    public String getWechat() {
        return wechat;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public int getWechatOpenType() {
        return wechatOpenType;
    }

    public String getRebateQqTips() {
        return rebateQqTips;
    }

    public String getRebateQq() {
        return rebateQq;
    }

    public String getGameQqTips() {
        return gameQqTips;
    }

    public String getGameQq() {
        return gameQq;
    }

    public String getServicePhoneTips() {
        return servicePhoneTips;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getQqGroupTips() {
        return qqGroupTips;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getServiceTimeText() {
        return serviceTimeText;
    }

    public int getHumanServiceSwitch() {
        return humanServiceSwitch;
    }

    public String getHumanServiceUrl() {
        return humanServiceUrl;
    }
}
