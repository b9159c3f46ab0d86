/*
 * Holds the welfare tab's whole response. Gson fills each field from the JSON key in its
 * SerializedName annotation. Any key missing from the response leaves its field null, so every
 * getter here can return null.
 */
package com.brivivia.android.ui2.welfare.model;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What the welfare tab shows: banners, the time-limited, chosen and hot entries, the games with
 * a 648 gift and the VIP gifts.
 */
public class WelfareCenterEntity {

    @SerializedName("time_list")
    private List<WelfareCenterItem> timeList;

    @SerializedName("banner_list")
    private List<RollMsgInfo> bannerList;

    @SerializedName("sift_list")
    private List<WelfareCenterItem> siftList;

    @SerializedName("hot_list")
    private List<WelfareCenterItem> hotList;

    /**
     * These are the games with a 648 gift, in the form GiftCarouselView.setDatas takes.
     */
    @SerializedName("gift_648_list")
    private ArrayList<AppInfo> gift648List;

    /**
     * This is a nested object: app_list holds the game rows and vip_gift_id the id of the latest
     * set.
     */
    @SerializedName("gift_vip")
    private GiftVipEntity giftVip;

    public List<WelfareCenterItem> getTimeList() {
        return timeList;
    }

    public List<RollMsgInfo> getBannerList() {
        return bannerList;
    }

    public List<WelfareCenterItem> getSiftList() {
        return siftList;
    }

    public List<WelfareCenterItem> getHotList() {
        return hotList;
    }

    public ArrayList<AppInfo> getGift648List() {
        return gift648List;
    }

    public GiftVipEntity getGiftVip() {
        return giftVip;
    }
}
