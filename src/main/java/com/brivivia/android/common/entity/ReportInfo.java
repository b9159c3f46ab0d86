package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One discount report the user sent: the game, the other platform and its discount.
 */
public class ReportInfo {

    @SerializedName("appname")
    private String appName;

    @SerializedName("platform")
    private String platform;

    @SerializedName("discount")
    private String discount;

    public String getAppName() {
        return appName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDiscount() {
        return discount;
    }
}
