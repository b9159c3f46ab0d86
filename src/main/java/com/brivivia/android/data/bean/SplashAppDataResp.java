/*
 * Holds the start-up reply that Gson fills from JSON by the keys shown. It has two uses: the tab,
 * bottom bar, splash and pop-app lists are only read through getters, while bindAppConfig copies
 * every other field into static fields of AppConfig, and four of them into AppConstants. Those
 * statics are shared by the whole process, so calling bindAppConfig replaces whatever an earlier
 * reply put there. Keys missing from the JSON stay null for objects and strings and 0 for ints,
 * and those defaults are copied too.
 */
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
import constants.AppConstants;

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

    /**
     * An int mode and the int array under "recommend_intervals" are only stored and passed on;
     * nothing in this class reads or checks their values.
     */
    @SerializedName("recommend_mode")
    private int recommendMode;

    /**
     * Gson leaves this null when the key is missing; otherwise the array is handed to AppConfig by
     * reference, not copied.
     */
    @SerializedName("recommend_intervals")
    private int[] recommendIntervals;

    @SerializedName("sell_account_switch")
    private int sellAccountSwitch;

    @SerializedName("sell_account_notice")
    private String sellAccountNotice;

    @SerializedName("show_game_preferences")
    private int showGamePreferences;

    @SerializedName("help_url")
    private String helpUrl;

    @SerializedName("young_mode_html")
    private String youngModeHtml;

    @SerializedName("young_mode_find_pwd_html")
    private String youngModeFindPwdHtml;

    @SerializedName("play_guide_url")
    private String playGuideUrl;

    @SerializedName("activity_float")
    private HomeFloatInfo activityFloat;

    @SerializedName("install_help_url")
    private String installHelpUrl;

    @SerializedName("player_rule_url")
    private String playerRuleUrl;

    @SerializedName("comment_rule")
    private String commentRule;

    @SerializedName("icp_number")
    private String icpNumber;

    @SerializedName("search_hint")
    private String searchHint;

    @SerializedName("trade_rule_url")
    private String tradeRuleUrl;

    @SerializedName("seller_notice")
    private String sellerNotice;

    @SerializedName("usage_guide")
    private String usageGuide;

    @SerializedName("self_trade_switch")
    private int selfTradeSwitch;

    @SerializedName("wechat_pay_switch")
    private int wechatPaySwitch;

    @SerializedName("recycle_rule_text")
    private String recycleRuleText;

    @SerializedName("recycle_sub_tab_switch")
    private int recycleSubTabSwitch;

    @SerializedName("score_rule_text")
    private String scoreRuleText;

    @SerializedName("integral_mall_url")
    private String integralMallUrl;

    @SerializedName("flea_market_banner")
    private String fleaMarketBanner;

    @SerializedName("flea_market_rule")
    private String fleaMarketRule;

    @SerializedName("buy_notice")
    private String buyNotice;

    @SerializedName("self_trade_buy_notice")
    private String selfTradeBuyNotice;

    /** Puts the app's settings of this reply into AppConfig (the 1折淘号 ones into AppConstants). */
    public void bindAppConfig() {
        // Each line overwrites a process-wide static field, so values from an older reply are lost
        // even when the new reply sent nothing for that key.
        AppConfig.newbieWelfareFloat = newbieWelfareFloat;
        AppConfig.bannerFloat = bannerFloat;
        AppConfig.videoFloat = videoFloat;
        AppConfig.newbieWelfareJump = newbieWelfareJump;
        AppConfig.newbieDialogImageUrl = newbieDialogImageUrl;
        AppConfig.channelGiftConfig = channelGiftConfig;
        AppConfig.returnTaskInfo = returnTaskInfo;
        // The int switches and modes arrive as 0 when absent, so 0 is what AppConfig holds for any
        // switch the reply left out.
        AppConfig.recommendMode = recommendMode;
        AppConfig.recommendIntervals = recommendIntervals;
        AppConfig.sellAccountSwitch = sellAccountSwitch;
        AppConfig.sellAccountNotice = sellAccountNotice;
        AppConfig.showGamePreferences = showGamePreferences;
        AppConfig.helpUrl = helpUrl;
        AppConfig.youngModeHtml = youngModeHtml;
        AppConfig.youngModeFindPwdHtml = youngModeFindPwdHtml;
        AppConfig.playGuideUrl = playGuideUrl;
        AppConfig.activityFloat = activityFloat;
        AppConfig.installHelpUrl = installHelpUrl;
        // Unlike the other targets, this one has a constant-style name, but it is still assigned
        // from each reply like the rest.
        AppConfig.PLAYER_RULE_URL = playerRuleUrl;
        AppConfig.commentRule = commentRule;
        AppConfig.icpNumber = icpNumber;
        AppConfig.searchHint = searchHint;
        AppConfig.tradeRuleUrl = tradeRuleUrl;
        AppConfig.sellerNotice = sellerNotice;
        AppConfig.usageGuide = usageGuide;
        AppConfig.selfTradeSwitch = selfTradeSwitch;
        AppConfig.wechatPaySwitch = wechatPaySwitch;
        AppConfig.recycleRuleText = recycleRuleText;
        AppConfig.recycleSubTabSwitch = recycleSubTabSwitch;
        AppConfig.scoreRuleText = scoreRuleText;
        AppConfig.integralMallUrl = integralMallUrl;
        // These four go to AppConstants instead of AppConfig, so code that reads them must look
        // there.
        AppConstants.fleaMarketBannerUrl = fleaMarketBanner;
        AppConstants.fleaMarketRule = fleaMarketRule;
        AppConstants.buyNotice = buyNotice;
        AppConstants.selfTradeBuyNotice = selfTradeBuyNotice;
    }

    /**
     * The lists and the pop-up game are not copied into AppConfig; callers must keep this reply
     * object or read these getters to use them.
     */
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
