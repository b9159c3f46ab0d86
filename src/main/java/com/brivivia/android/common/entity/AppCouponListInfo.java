package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game and its coupons, one row of the coupon centre.
 */
public class AppCouponListInfo {

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("coupons")
    private List<CouponInfo> coupons;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<CouponInfo> getCoupons() {
        return coupons;
    }
}
