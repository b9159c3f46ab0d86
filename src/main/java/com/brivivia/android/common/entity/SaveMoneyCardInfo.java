/*
 * Holds one card's id, name, price, days and description as Gson maps them from JSON, and passes
 * them through a Parcel in a fixed order of three strings, an int and a string.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A money-saving card on sale: its name, price, days and what it gives.
 */
public class SaveMoneyCardInfo implements Parcelable {

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("name")
    private String name;

    /**
     * Price is a string, so any arithmetic on it needs parsing first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("days")
    private int days;

    @SerializedName("desc")
    private String desc;

    public SaveMoneyCardInfo() {
    }

    protected SaveMoneyCardInfo(Parcel in) {
        cardId = in.readString();
        name = in.readString();
        price = in.readString();
        // days sits between price and desc in both Parcel methods; reading it anywhere else would
        // take bytes meant for a string.
        days = in.readInt();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeInt(days);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild cards from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<SaveMoneyCardInfo> CREATOR = new Creator<SaveMoneyCardInfo>() {
        @Override
        public SaveMoneyCardInfo createFromParcel(Parcel in) {
            return new SaveMoneyCardInfo(in);
        }

        @Override
        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };

    public String getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }
}
