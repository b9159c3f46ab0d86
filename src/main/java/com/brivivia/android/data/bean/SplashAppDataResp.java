package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import config.AppConfig;

/**
 * The start-up data of the home page: its top tabs, the bottom bar, the splash ads, the game
 * to open on a first start, and the app's settings for the main page (floats and start-up popups).
 */
public class SplashAppDataResp {

    @SerializedName("home_tab")
    private List<HomeTabInfo> homeTabInfos;

    @SerializedName("bottom_tab")
    private List<HomeBottomBarInfo> bottomBarInfos;

    @SerializedName("splash")
    private List<SplashInfo> splashInfos;

    @SerializedName("pop_app")
    private AppInfo popAppInfo;

    @SerializedName("newbie_float")
    private HomeFloatInfo newbieWelfareFloat;

    @SerializedName("banner_float")
    private HomeFloatInfo bannerFloat;

    @SerializedName("video_float")
    private HomeFloatInfo videoFloat;

    @SerializedName("newbie_jump")
    private JumpInfo newbieWelfareJump;

    @SerializedName("newbie_dialog_image")
    private String newbieDialogImageUrl;

    @SerializedName("channel_gift")
    private ChannelGiftConfig channelGiftConfig;

    @SerializedName("return_task")
    private ReturnTaskInfo returnTaskInfo;

    @SerializedName("recommend_mode")
    private int recommendMode;

    @SerializedName("recommend_intervals")
    private int[] recommendIntervals;

    @SerializedName("sell_account_switch")
    private int sellAccountSwitch;

    @SerializedName("sell_account_notice")
    private String sellAccountNotice;

    @SerializedName("show_game_preferences")
    private int showGamePreferences;

    /** Puts the app's settings of this reply into AppConfig. */
    public void bindAppConfig() {
        AppConfig.newbieWelfareFloat = newbieWelfareFloat;
        AppConfig.bannerFloat = bannerFloat;
        AppConfig.videoFloat = videoFloat;
        AppConfig.newbieWelfareJump = newbieWelfareJump;
        AppConfig.newbieDialogImageUrl = newbieDialogImageUrl;
        AppConfig.channelGiftConfig = channelGiftConfig;
        AppConfig.returnTaskInfo = returnTaskInfo;
        AppConfig.recommendMode = recommendMode;
        AppConfig.recommendIntervals = recommendIntervals;
        AppConfig.sellAccountSwitch = sellAccountSwitch;
        AppConfig.sellAccountNotice = sellAccountNotice;
        AppConfig.showGamePreferences = showGamePreferences;
    }

    public List<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    public List<HomeBottomBarInfo> getBottomBarInfos() {
        return bottomBarInfos;
    }

    public List<SplashInfo> getSplashInfos() {
        return splashInfos;
    }

    public AppInfo getPopAppInfo() {
        return popAppInfo;
    }
}
