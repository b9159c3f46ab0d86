/*
 * Holds one coupon, filled by Gson from JSON and passed between components as a Parcelable, with
 * the coupon's game nested as an AppInfo. Twenty-one fields go through the parcel in one fixed
 * order: strings and ints interleaved, and appInfo last. After parsing, only status, couponCode
 * and appInfo can still change, through their setters; every other field keeps the value it was
 * built with.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon: what it takes off (valueText) from a recharge of at least threshold, for which games (range), how many are left of total, and, once the user has it (status 1), its code and how long it holds (validityTime); before that validityText says how long it will hold.
 */
public class CouponInfo implements Parcelable {

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("name")
    private String name;

    /**
     * The money amounts (full_money, reduce_money) and threshold are kept as strings, exactly as
     * the JSON gives them, so any comparison or arithmetic must parse them first; a missing key
     * leaves null.
     */
    @SerializedName("full_money")
    private String fullMoney;

    @SerializedName("reduce_money")
    private String reduceMoney;

    @SerializedName("expire_time")
    private String expireTime;

    @SerializedName("coupon_type")
    private String couponType;

    @SerializedName("appid")
    private String appId;

    @SerializedName("title")
    private String title;

    @SerializedName("value_text")
    private String valueText;

    @SerializedName("threshold")
    private String threshold;

    @SerializedName("range")
    private String range;

    @SerializedName("range_scope")
    private String rangeScope;

    @SerializedName("quota")
    private String quota;

    /**
     * total, remaining and repeatCount are ints, so a missing key reads as 0 and cannot be told
     * apart from a real 0; for example, remaining 0 could be an empty stock or an absent key.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("remaining")
    private int remaining;

    @SerializedName("repeat_count")
    private int repeatCount;

    @SerializedName("validity_text")
    private String validityText;

    @SerializedName("validity_time")
    private String validityTime;

    @SerializedName("status")
    private int status;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * A nested object from app_info, or null when absent; it is a Parcelable itself, so it is
     * written inside this coupon's parcel.
     */
    @SerializedName("app_info")
    private AppInfo appInfo;

    public CouponInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a parcel has no field
     * names: thirteen strings, three ints, two strings, an int, a string, then appInfo. Moving one
     * line in either method shifts every later field.
     */
    protected CouponInfo(Parcel in) {
        couponId = in.readString();
        name = in.readString();
        fullMoney = in.readString();
        reduceMoney = in.readString();
        expireTime = in.readString();
        couponType = in.readString();
        appId = in.readString();
        title = in.readString();
        valueText = in.readString();
        threshold = in.readString();
        range = in.readString();
        rangeScope = in.readString();
        quota = in.readString();
        total = in.readInt();
        remaining = in.readInt();
        repeatCount = in.readInt();
        validityText = in.readString();
        validityTime = in.readString();
        status = in.readInt();
        couponCode = in.readString();
        // Uses AppInfo's class loader so the nested type can be found when unparcelling; a null
        // written by writeParcelable reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(name);
        dest.writeString(fullMoney);
        dest.writeString(reduceMoney);
        dest.writeString(expireTime);
        dest.writeString(couponType);
        dest.writeString(appId);
        dest.writeString(title);
        dest.writeString(valueText);
        dest.writeString(threshold);
        dest.writeString(range);
        dest.writeString(rangeScope);
        dest.writeString(quota);
        dest.writeInt(total);
        dest.writeInt(remaining);
        dest.writeInt(repeatCount);
        dest.writeString(validityText);
        dest.writeString(validityTime);
        dest.writeInt(status);
        dest.writeString(couponCode);
        // Passes this call's flags on to the nested AppInfo; a null appInfo is recorded as null
        // rather than failing.
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public String getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getValueText() {
        return valueText;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getRange() {
        return range;
    }

    public String getRangeScope() {
        return rangeScope;
    }

    public String getQuota() {
        return quota;
    }

    public int getTotal() {
        return total;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public String getValidityText() {
        return validityText;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public int getStatus() {
        return status;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Changes only this object; a copy already written to a parcel keeps the old status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Replaces the nested game wholesale; passing null makes getAppInfo return null and the parcel
     * record a null.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
