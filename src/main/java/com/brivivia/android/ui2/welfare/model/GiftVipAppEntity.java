/*
 * A game and its VIP gifts. Gson fills it from app_info and gift_list, and it is carried between
 * screens as a Parcelable. The parcel constructor must read the fields in the exact order
 * writeToParcel writes them: the app first, then the gift list.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A game with VIP gifts: the game and its gifts.
 */
public class GiftVipAppEntity implements Parcelable {

    @SerializedName("app_info")
    private AppInfo appInfo;

    @SerializedName("gift_list")
    private ArrayList<GiftInfo> giftList;

    public GiftVipAppEntity() {
    }

    /**
     * If this order is swapped against writeToParcel, unparcelling reads the gift list's bytes as
     * the app and fails or corrupts both fields.
     */
    protected GiftVipAppEntity(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // A list written as null comes back as null, so callers still need the null check that the
        // adapters make.
        giftList = in.createTypedArrayList(GiftInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(giftList);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel in) {
            return new GiftVipAppEntity(in);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ArrayList<GiftInfo> getGiftList() {
        return giftList;
    }
}
