package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game gift: its name, kind (10 the 648 pack; 12, 13, 17 VIP packs), the game, and for the user its status (2 claimed) and code.
 */
public class GiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("name")
    private String name;

    @SerializedName("gift_type")
    private int giftType;

    @SerializedName("status")
    private int status;

    @SerializedName("code")
    private String code;

    @SerializedName("app_info")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    protected GiftInfo(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        giftType = in.readInt();
        status = in.readInt();
        code = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeInt(giftType);
        dest.writeInt(status);
        dest.writeString(code);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
