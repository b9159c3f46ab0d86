/*
 * Holds a named price range as Gson maps it from JSON, and passes it through a Parcel as two ints
 * and a string.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A price range of market listings, in yuan; 0 is no bound.
 */
public class PriceRangeInfo implements Parcelable {

    @SerializedName("min_price")
    private int minPrice;

    @SerializedName("max_price")
    private int maxPrice;

    @SerializedName("name")
    private String name;

    public PriceRangeInfo() {
    }

    /**
     * minPrice and maxPrice are both ints, so their order must match writeToParcel: a range of 10
     * to 50 read in swapped order would come back as 50 to 10 with no error.
     */
    protected PriceRangeInfo(Parcel in) {
        minPrice = in.readInt();
        maxPrice = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild ranges from a Parcel.
     */
    public static final Creator<PriceRangeInfo> CREATOR = new Creator<PriceRangeInfo>() {
        @Override
        public PriceRangeInfo createFromParcel(Parcel in) {
            return new PriceRangeInfo(in);
        }

        @Override
        public PriceRangeInfo[] newArray(int size) {
            return new PriceRangeInfo[size];
        }
    };

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public String getName() {
        return name;
    }
}
