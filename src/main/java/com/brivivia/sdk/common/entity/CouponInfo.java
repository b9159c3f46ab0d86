package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon of the user: it takes reduceMoney off an order of at least fullMoney.
 */
public class CouponInfo implements Parcelable {

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("name")
    private String name;

    @SerializedName("full_money")
    private String fullMoney;

    @SerializedName("reduce_money")
    private String reduceMoney;

    @SerializedName("expire_time")
    private String expireTime;

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        couponId = in.readString();
        name = in.readString();
        fullMoney = in.readString();
        reduceMoney = in.readString();
        expireTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(name);
        dest.writeString(fullMoney);
        dest.writeString(reduceMoney);
        dest.writeString(expireTime);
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
}
