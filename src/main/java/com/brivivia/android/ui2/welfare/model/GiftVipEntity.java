package com.brivivia.android.ui2.welfare.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The VIP gifts of the welfare tab: the games that have one and the id of the latest set.
 */
public class GiftVipEntity {

    @SerializedName("app_list")
    private ArrayList<GiftVipAppEntity> appList;

    @SerializedName("vip_gift_id")
    private String vipGiftId;

    public ArrayList<GiftVipAppEntity> getAppList() {
        return appList;
    }

    public String getVipGiftId() {
        return vipGiftId;
    }
}
