/*
 * Holds one bought card as four strings from JSON. Price and pay time stay as the text the server
 * sends and are never parsed here, so any formatting is left to the caller. The object is parceled
 * in the order order id, card name, price, pay time.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A money-saving card the user bought: the card, what was paid and when.
 */
public class BuySaveMoneyInfo implements Parcelable {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("card_name")
    private String cardName;

    /**
     * Kept as a String, so no rounding or number format is applied before display.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("pay_time")
    private String payTime;

    public BuySaveMoneyInfo() {
    }

    /**
     * Reads in writeToParcel's order. All four fields are strings, so a misordering fails silently
     * with swapped text, not an exception.
     */
    protected BuySaveMoneyInfo(Parcel in) {
        orderId = in.readString();
        cardName = in.readString();
        price = in.readString();
        payTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(cardName);
        dest.writeString(price);
        dest.writeString(payTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild records from a parcel.
     */
    public static final Creator<BuySaveMoneyInfo> CREATOR = new Creator<BuySaveMoneyInfo>() {
        @Override
        public BuySaveMoneyInfo createFromParcel(Parcel in) {
            return new BuySaveMoneyInfo(in);
        }

        @Override
        public BuySaveMoneyInfo[] newArray(int size) {
            return new BuySaveMoneyInfo[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getPrice() {
        return price;
    }

    public String getPayTime() {
        return payTime;
    }
}
