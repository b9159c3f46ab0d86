/*
 * Holds a game's AppInfo and a strategy count as Gson maps them from JSON, and passes them through
 * a Parcel, the nested AppInfo first.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A game the strategy-collection campaign asks strategies for: the game and how many strategies it has.
 */
public class StrategyAppInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("strategy_num")
    private int strategyNum;

    public StrategyAppInfo() {
    }

    protected StrategyAppInfo(Parcel in) {
        // Uses AppInfo's class loader to rebuild the nested Parcelable, then reads the int; the
        // order must match writeToParcel, which writes appInfo before strategyNum.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        strategyNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeInt(strategyNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild entries from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<StrategyAppInfo> CREATOR = new Creator<StrategyAppInfo>() {
        @Override
        public StrategyAppInfo createFromParcel(Parcel in) {
            return new StrategyAppInfo(in);
        }

        @Override
        public StrategyAppInfo[] newArray(int size) {
            return new StrategyAppInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getStrategyNum() {
        return strategyNum;
    }
}
