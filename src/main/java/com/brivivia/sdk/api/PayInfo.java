/*
 * Carries an order between a game and the checkout: Gson fills it from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. money holds yuan
 * as a double; setAmount converts fen into it and getPrice formats it for display.
 */
package com.brivivia.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.AppUtils;

/**
 * An order a game asks to be paid: its id in the game, the product, the amount in yuan, and the coupon and subsidy chosen on the checkout.
 */
public class PayInfo implements Parcelable {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("money")
    private double money;

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("subsidy_state")
    private int subsidyState;

    public PayInfo() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field onto the wrong value.
     */
    protected PayInfo(Parcel in) {
        orderId = in.readString();
        productName = in.readString();
        money = in.readDouble();
        couponId = in.readString();
        subsidyState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(productName);
        dest.writeDouble(money);
        dest.writeString(couponId);
        dest.writeInt(subsidyState);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android calls this to rebuild a PayInfo from a parcel, and to make arrays of them.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public double getMoney() {
        return money;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getSubsidyState() {
        return subsidyState;
    }

    /** The amount as shown, in yuan. */
    public String getPrice() {
        return AppUtils.formatMoney(money);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /** The amount in fen (1/100 yuan). */
    public void setAmount(int fen) {
        // Dividing by 100.0 keeps the fraction: 1999 fen becomes 19.99 yuan, where dividing by the
        // int 100 would give 19.
        this.money = fen / 100.0;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setSubsidyState(int subsidyState) {
        this.subsidyState = subsidyState;
    }
}
