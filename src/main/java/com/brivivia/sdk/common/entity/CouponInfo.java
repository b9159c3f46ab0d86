package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon of a game: its title, amount, kind, the game, and for the user its status (1 claimed).
 */
public class CouponInfo implements Parcelable {

    @SerializedName("coupon_id")
    private String couponId;

    @SerializedName("title")
    private String title;

    @SerializedName("quota")
    private String quota;

    @SerializedName("type")
    private int type;

    @SerializedName("status")
    private int status;

    @SerializedName("app_info")
    private AppInfo appInfo;

    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        couponId = in.readString();
        title = in.readString();
        quota = in.readString();
        type = in.readInt();
        status = in.readInt();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(title);
        dest.writeString(quota);
        dest.writeInt(type);
        dest.writeInt(status);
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

    public String getTitle() {
        return title;
    }

    public String getQuota() {
        return quota;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
