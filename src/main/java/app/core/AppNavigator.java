package app.core;

import android.os.Bundle;
import com.brivivia.android.ui.activity.Mock1DetailActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.AppRebateApplyDetailActivity;
import com.brivivia.android.ui.activity.AppRebateHistoryActivity;
import com.brivivia.android.ui.activity.AppRebateListActivity;
import com.brivivia.android.ui.activity.AppServiceCenterActivity;
import com.brivivia.android.ui.activity.AppServiceMsgActivity;
import com.brivivia.android.ui.activity.AppServiceqFaqActivity;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.AuthBridgeActivity;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.BindBankCardActivity;
import com.brivivia.android.ui.activity.BossBillActivity;
import com.brivivia.android.ui.activity.BuySaveMoneyHistoryActivity;
import com.brivivia.android.ui.activity.ChuanQiOpenServerActivity;
import com.brivivia.android.ui.activity.ChuanqiSearchAppActivity;
import com.brivivia.android.ui.activity.CollectStrategyActivity;
import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.ExchangeCodeActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.FindPwdActivity;
import com.brivivia.android.ui.activity.FleaBuyRecordListActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.activity.GamePreferencesActivity;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.IntegralActivity;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyActivity;
import com.brivivia.android.ui.activity.MakeMoneyTaskListActivity;
import com.brivivia.android.ui.activity.MedalWallActivity;
import com.brivivia.android.ui.activity.MessageCenterActivity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.MyCouponActivity;
import com.brivivia.android.ui.activity.MyGiftActivity;
import com.brivivia.android.ui.activity.MyIssueListActivity;
import com.brivivia.android.ui.activity.MyQaActivity;
import com.brivivia.android.ui.activity.MyReportListActivity;
import com.brivivia.android.ui.activity.MyTreasureRecordActivity;
import com.brivivia.android.ui.activity.MyTrialTaskListActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.activity.PlayingGamesActivity;
import com.brivivia.android.ui.activity.QAListActivity;
import com.brivivia.android.ui.activity.QaDetailActivity;
import com.brivivia.android.ui.activity.RealNameAuthActivity;
import com.brivivia.android.ui.activity.RechargeActivity;
import com.brivivia.android.ui.activity.RechargeRankingsActivity;
import com.brivivia.android.ui.activity.RecycleAltAccountActivity;
import com.brivivia.android.ui.activity.ReportDiscountActivity;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.activity.SearchTransferAppActivity;
import com.brivivia.android.ui.activity.SelectAltRoleActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;
import com.brivivia.android.ui.activity.SubmitStrategyActivity;
import com.brivivia.android.ui.activity.SubmitTransferGameActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.TradeSuccessActivity;
import com.brivivia.android.ui.activity.TreasureDetailActivity;
import com.brivivia.android.ui.activity.TrialTaskDetailActivity;
import com.brivivia.android.ui.activity.UserHomeActivity;
import com.brivivia.android.ui.activity.UserReturnTaskListActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.activity.VipActivity;
import com.brivivia.android.ui.activity.WelfareTipsActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui2.gamedetail.AppActivityWebActivity;
import com.brivivia.android.ui2.gamedetail.GameActivityListV2Activity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailRebateActivity;
import com.brivivia.android.ui2.gamedetail.GameGiftListActivity;
import com.brivivia.android.ui2.home.HomeNewGameOrderListActivity;
import com.brivivia.android.ui2.im_group.GroupChatActivity;
import com.brivivia.android.ui2.im_group.GroupMsgSearchActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeDetailActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeListActivity;
import com.brivivia.android.ui2.im_group.GroupSettingActivity;
import com.brivivia.android.ui2.im_group.GroupUserListActivity;
import com.brivivia.android.ui2.im_group.MyGroupListActivity;
import com.brivivia.android.ui2.im_group.SearchGroupUserMsgListActivity;
import com.brivivia.android.ui2.im_group.SearchImageVideoMsgActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui2.welfare.Gift648AllListActivity;
import com.brivivia.android.ui2.welfare.GiftVipAllListActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkOpenServerActivity;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import chatjump.ChatJumpParam;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import account.UserManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.util.ArrayList;
import java.util.List;


import config.AppConfig;
import log.Logger;
import display.ViewUtils;
import v1.TreasureRecordTab;

/**
 * Opens the app's screens, each by an explicit Intent with the extras that screen reads.
 */
public class AppNavigator {

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    private static Intent intentFor(Class<?> activity) {
        return new Intent(BaseApplication.getAppContext(), activity);
    }

    /** A game's detail page; source is the page it was opened from. */
    public static void openGameDetail(String appId, String appName, String source) {
        start(intentFor(GameDetailActivity.class)
                .putExtra("key_app_id", appId)
                .putExtra("key_app_name", appName)
                .putExtra("KEY_SOURCE", source));
    }

    /** The games tab of the main screen, at its sub-tab. */
    public static void openGamesPage(int subTabId, String source) {
        start(intentFor(MainActivity.class)
                .putExtra("tabId", 2)
                .putExtra("subTabId", subTabId)
                .putExtra("KEY_SOURCE", source));
    }

    /** The main screen at a bottom tab, carrying what to open once logged in. */
    public static void openMainActivity(int tabId, String jumpAfterLogin) {
        start(intentFor(MainActivity.class)
                .putExtra("tabId", tabId)
                .putExtra("jumpAfterLogin", jumpAfterLogin));
    }

    /**
     * Where a server-given entry leads, by its type: 1 a game (param: appid), 2 a web page
     * (param: URL), 3 the 648 gift zone, 4 the VIP gift zone, 5 sign-in and tasks, and the page
     * types JumpInfo lists (param: a user's id for the user lists, null for the user's own; a
     * topic's id; the best games' tab config). Other types open jump_url when there is one.
     */
    public static void jump(JumpInfo info) {
        if (info == null) {
            return;
        }
        String source = info.getSource();
        switch (info.getType()) {
            case 1:
                openGameDetail(info.getParam(), "", source);
                break;
            case 2:
                openUrl(info.getParam());
                break;
            case 3:
                startGift648Activity(source);
                break;
            case 4:
                startVipGiftActivity(source);
                break;
            case 5:
                startSignActivity(source);
                break;
            case JumpInfo.TYPE_SUBSCRIBE_GAMES:
                openSubscribeGames(info.getParam());
                break;
            case JumpInfo.TYPE_MESSAGE_CENTER:
                openMessageCenter();
                break;
            case JumpInfo.TYPE_BIND_BANK_CARD:
                openBindBankCard();
                break;
            case JumpInfo.TYPE_BOSS_BILL:
                openBossBill();
                break;
            case JumpInfo.TYPE_RECYCLE_ALT_ACCOUNT:
                startRecoveryActivity(0, 1);
                break;
            case JumpInfo.TYPE_NEWBIE_WELFARE:
                openNewbieWelfare();
                break;
            case JumpInfo.TYPE_LOTTERY:
                openLottery();
                break;
            case JumpInfo.TYPE_EXCHANGE_CODE:
                openExchangeCode();
                break;
            case JumpInfo.TYPE_PLAYING_GAMES:
                openPlayingGames(info.getParam());
                break;
            case JumpInfo.TYPE_FAVOR_STRATEGIES:
                openFavorStrategies(info.getParam());
                break;
            case JumpInfo.TYPE_REPORT_DISCOUNT:
                openReportDiscount(null);
                break;
            case JumpInfo.TYPE_DOWNLOAD_MANAGER:
                openDownloadManager();
                break;
            case JumpInfo.TYPE_BEST_GAMES:
                openBestAppList(info.getParam(), 0);
                break;
            case JumpInfo.TYPE_THEME_DETAIL:
                openThemeDetail(info.getParam(), info.getJumpTitle());
                break;
            case JumpInfo.TYPE_NEW_GAME_ORDERS:
                openNewGameOrderList();
                break;
            case JumpInfo.TYPE_RECHARGE_RANKINGS:
                openRechargeRankings();
                break;
            case JumpInfo.TYPE_CHUANQI_OPEN_SERVERS:
                openChuanQiOpenServer();
                break;
            case JumpInfo.TYPE_SEARCH:
                openSearch(source);
                break;
            case JumpInfo.TYPE_MY_GROUPS:
                openMyGroupList();
                break;
            case JumpInfo.TYPE_COLLECT_STRATEGY:
                openCollectStrategy();
                break;
            case JumpInfo.TYPE_VIDEO_LIST:
                openVideoList();
                break;
            case JumpInfo.TYPE_WELFARE_TIPS:
                openWelfareTips(TextUtils.isEmpty(info.getParam()) ? 2 : Integer.parseInt(info.getParam()), info.getJumpTitle());
                break;
            case JumpInfo.TYPE_FLEA_MARKET:
                openFleaMarket();
                break;
            case JumpInfo.TYPE_TRANSFER_GAME:
                openTransferSearch();
                break;
            case JumpInfo.TYPE_GAME_ACTIVITY:
                openGameActivityPage(info.getJumpUrl(), info.getParam());
                break;
            case JumpInfo.TYPE_TREASURE_RECORD:
                openTreasureRecord(TextUtils.isEmpty(info.getParam()) ? TreasureRecordTab.ALL : Integer.parseInt(info.getParam()));
                break;
            case JumpInfo.TYPE_MY_GIFTS:
                startMyGifts();
                break;
            case JumpInfo.TYPE_MY_COUPONS:
                startMyCoupons(info.getPageSource());
                break;
            case JumpInfo.TYPE_SERVICE_CENTER:
                startServiceCenter(info.getPageSource());
                break;
            default:
                if (!TextUtils.isEmpty(info.getJumpUrl())) {
                    openWebUrl(info.getJumpUrl());
                } else {
                    Logger.debug("AppNavigator", "unknown jump type " + info.getType());
                }
        }
    }

    private static void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Signing in lives on the tasks page. */
    public static void startSignActivity(String source) {
        start(intentFor(MakeMoneyActivity.class).putExtra("KEY_SOURCE", source));
    }

    /** The welfare help page, when the server named one. */
    public static void startHelpActivity() {
        openUrl(AppConfig.helpUrl);
    }

    public static void startGift648Activity(String source) {
        start(intentFor(Gift648AllListActivity.class).putExtra("KEY_SOURCE", source));
    }

    public static void startVipGiftActivity(String source) {
        start(intentFor(GiftVipAllListActivity.class).putExtra("KEY_SOURCE", source));
    }

    public static void startLoginActivity() {
        start(intentFor(LoginByPhoneActivity.class));
    }
    /** The login page: phone number and SMS code, with links to the others. */
    public static void openLogin() {
        start(intentFor(LoginByPhoneActivity.class));
    }

    /** Login by user name and password, the name filled in. */
    public static void openLogin(String userName) {
        start(intentFor(LoginByAccountActivity.class)
                .putExtra("KEY_USER_NAME", userName));
    }

    /** Resetting the password by SMS. */
    public static void openFindPwd() {
        start(intentFor(FindPwdActivity.class));
    }

    /** The login leg of another app's sign-in request; packageName: that app. */
    public static void openLoginForAuth(String packageName) {
        start(intentFor(AuthBridgeActivity.class)
                .putExtra("INTENT_KEY_PACKAGE_NAME", packageName));
    }

    /** A web page, in the browser. */
    public static void openWebPage(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The customer service center; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor(AppServiceCenterActivity.class)
                .putExtra("KEY_SOURCE", source));
    }

    /** Teen mode: setting its password to turn it on. */
    public static void openOpen() {
        start(intentFor(YoungModeOpenActivity.class));
    }

    /** Teen mode: changing its password. */
    public static void openChangePwd() {
        start(intentFor(YoungModeChangePwdActivity.class));
    }

    /** Teen mode: turning it off. */
    public static void openClose() {
        start(intentFor(YoungModeCloseActivity.class));
    }

    /** Teen mode: how to get its password back. */
    public static void startYoungModeFindPwdActivity() {
        start(intentFor(YoungModeFindPwdActivity.class));
    }

    /** The customer-service centre; source is the page it was opened from. */
    public static void openFaq() {
        start(intentFor(AppServiceqFaqActivity.class));
    }

    /** The feedback form of a category. */
    public static void openFeedback(int typeId, String title) {
        start(intentFor(SubmitIssueActivity.class)
                .putExtra("KEY_TYPE_ID", String.valueOf(typeId))
                .putExtra("KEY_TITLE", title));
    }

    /** The user's own feedback. */
    public static void openMyFeedbackList() {
        start(intentFor(MyIssueListActivity.class));
    }

    /** Human service: its web page when the service info names one, else the service chat. */
    public static void openHumanService() {
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (info != null && !TextUtils.isEmpty(info.getHumanServiceUrl())) {
            openWebView(info.getHumanServiceUrl(), false);
            return;
        }
        Unicorn.openServiceActivity(BaseApplication.getAppContext(), "在线人工客服",
                new ConsultSource(null, "客服中心", UserManager.getUserId()));
    }

    /** A web page; the app has no web page screen of its own, so the browser shows it. */
    public static void openWebView(String url, boolean showTitle) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Where a tap on a message or banner leads: its page, when it has one. */
    public static void handleJump(JumpInfo jump) {
        if (jump != null && !TextUtils.isEmpty(jump.getJumpUrl())) {
            openWebView(jump.getJumpUrl(), true);
        }
    }

    /** Applying for the rebates of the user's recharges. */
    public static void startRebateApply() {
        start(intentFor(AppRebateListActivity.class));
    }

    public static void startRebateHistory() {
        start(intentFor(AppRebateHistoryActivity.class));
    }

    /** One rebate application of the history. */
    public static void startRebateRecordDetail(RebateRecordInfo record) {
        start(intentFor(AppRebateApplyDetailActivity.class).putExtra("KEY_DATA", record));
    }

    /** A game's coupons to claim. */
    public static void openGameCouponList(AppInfo appInfo, String source) {
        start(intentFor(GameDetailCouponListActivity.class).putExtra("KEY_APPINFO", appInfo)
                .putExtra("KEY_SOURCE", source));
    }

    /** A game's rebate rules: applyType 1 given by itself, 2 applied for. */
    public static void openGameRebate(int applyType, String rebateText) {
        start(intentFor(GameDetailRebateActivity.class).putExtra("KEY_APPLY_TYPE", applyType)
                .putExtra("KEY_REBATE_TEXT", rebateText));
    }

    /** A game's free and recharge gifts; hasActivity: the game runs an activity. */
    public static void openGameGiftList(AppInfo appInfo, List<GiftInfo> freeGifts, List<GiftInfo> rechargeGifts,
                                        boolean hasActivity, String source) {
        com.brivivia.android.ui2.gamedetail.GameGiftListActivity.IntentData data =
                new com.brivivia.android.ui2.gamedetail.GameGiftListActivity.IntentData();
        data.appInfo = appInfo;
        data.freeGifts = freeGifts;
        data.rechargeGifts = rechargeGifts;
        data.hasActivityInfo = hasActivity ? 1 : 0;
        start(intentFor(GameGiftListActivity.class).putExtra("DATA_TARGET_APP_INFO", data)
                .putExtra("KEY_SOURCE", source));
    }

    /** One gift of a game, with its code once claimed: the gift list holding only it. */
    public static void openGiftPage(GiftInfo gift, AppInfo appInfo) {
        List<GiftInfo> gifts = new ArrayList<>();
        gifts.add(gift);
        openGameGiftList(appInfo, gifts, null, false, null);
    }

    /** A game's gifts, which its page holds. */
    public static void openGiftDetail(String appId, String appName, String source) {
        openGameDetail(appId, appName, source);
    }

    /** A game's limited-time and long-term activities. */
    public static void openGameActivities(String appId, String source) {
        start(intentFor(GameActivityListV2Activity.class).putExtra("intent_key_id", appId)
                .putExtra("KEY_SOURCE", source));
    }

    /** A game's Q&A. */
    public static void openQaList(String appId) {
        start(intentFor(QAListActivity.class).putExtra("KEY_APP_ID", appId));
    }

    /** A question of a game's Q&A with its answers. */
    public static void openQaDetail(String appId, String qaId) {
        start(intentFor(QaDetailActivity.class)
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** Asking about a game (no qaId) or answering question qaId. */
    public static void openQaPost(String appId, String qaId) {
        start(intentFor(SubmitQAActivity.class)
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** Real-name verification. */
    public static void toRealNameAuth() {
        start(intentFor(RealNameAuthActivity.class));
    }

    /** The user's group chats (the recommended ones while there are none). */
    public static void openMyGroupList() {
        start(intentFor(MyGroupListActivity.class));
    }

    /** A group's chat: by id and name, or by its conversation, at the param's message. */
    public static void openGroupChat(ChatJumpParam param) {
        start(intentFor(GroupChatActivity.class).putExtra("INTENT_CHAT_JUMP_PARAM", param));
    }

    public static void openGroupChat(String groupId, String groupName) {
        ChatJumpParam param = new ChatJumpParam();
        param.setGroupId(groupId);
        param.setGroupName(groupName);
        openGroupChat(param);
    }

    /** A group's settings for the user (pin, not disturb) and its entries. */
    public static void toGroupSetting(GroupSettingConfigInfo configInfo) {
        start(intentFor(GroupSettingActivity.class).putExtra("INTENT_GROUP_SETTING_INFO", configInfo));
    }

    /** A group's information: its members. */
    public static void openGroupInfo(String groupId) {
        start(intentFor(GroupUserListActivity.class).putExtra("INTENT_GROUP_ID", groupId));
    }

    /** Picks a member of a group, then searches the group's messages by that member. */
    public static void openGroupMemberSearch(String groupId, String groupName) {
        start(intentFor(GroupUserListActivity.class).putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName).putExtra("INTENT_IS_CHOOSE_USER", true));
    }

    /** Invites someone to a group: shares an invitation through the apps that can send text. */
    public static void startGroupInvite(String groupId, String groupName) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "邀请你加入群聊「" + groupName + "」，群号 " + groupId);
        start(Intent.createChooser(send, "邀请新成员"));
    }

    /** A group's notices; those since insertTime (ms) are new. */
    public static void openGroupNotice(String groupId, long insertTime) {
        start(intentFor(GroupNoticeListActivity.class).putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_INSERT_TIME", insertTime));
    }

    public static void startGroupNoticeDetail(String groupId, GroupNoticeInfo noticeInfo) {
        start(intentFor(GroupNoticeDetailActivity.class).putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NOTICE_INFO", noticeInfo));
    }

    /** A group's messages by one member. */
    public static void startGroupChatSearch(GroupSearchConfigInfo configInfo) {
        start(intentFor(SearchGroupUserMsgListActivity.class).putExtra("INTENT_GROUP_SEARCH_CONFIG_INFO", configInfo));
    }

    /** Searches a group's messages by a keyword or a day. */
    public static void openGroupMsgSearch(String groupId, String groupName) {
        start(intentFor(GroupMsgSearchActivity.class).putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName));
    }

    /** A group's images and videos, by day. */
    public static void openGroupMediaHistory(String groupId) {
        start(intentFor(SearchImageVideoMsgActivity.class).putExtra("INTENT_GROUP_ID", groupId));
    }

    /** A web page, in the browser; title and source name it for the pages that show one. */
    public static void openWebPage(String url, String title, String source) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A tab of the main screen. */
    public static void openMainTab(int tabId) {
        start(intentFor(MainActivity.class).putExtra("tabId", tabId));
    }

    /** One comment with its replies. */
    public static void openCommentDetail(String commentId) {
        start(intentFor(CommentDetailActivity.class)
                .putExtra("KEY_COMMENT_ID", commentId));
    }

    /**
     * The page that posts a comment of a type (1 a game's rating, 2 a strategy's comment) on
     * contentId, or a reply to toCommentId with hint as its prompt.
     */
    public static void openCommentPublish(int type, String contentId, String toCommentId, String hint) {
        start(intentFor(SubmitCommentActivity.class)
                .putExtra("KEY_COMMENT_TYPE", type)
                .putExtra("KEY_CONTENT_ID", contentId)
                .putExtra("KEY_TO_COMMENT_ID", toCommentId)
                .putExtra("KEY_REPLY_HINT", hint));
    }

    /** Writing a strategy for a game. */
    public static void toStrategy(String appId) {
        start(intentFor(SubmitStrategyActivity.class)
                .putExtra("KEY_CONTENT_ID", appId));
    }

    /** The boss bill (what the user spent and got back). */
    public static void openBossBill() {
        start(intentFor(BossBillActivity.class));
    }

    /** Binding (or changing) the account's phone number. */
    public static void openBindPhone() {
        start(intentFor(BindPhoneActivity.class));
    }

    /** A game's servers: the open-server table of that game. */
    public static void openServerList(String appId) {
        start(intentFor(SdkOpenServerActivity.class).putExtra("KEY_APP_ID", appId));
    }

    /** The gifts the user claimed, with their codes. */
    public static void startMyGifts() {
        start(intentFor(MyGiftActivity.class));
    }

    /** The coupons the user claimed; source is the page it was opened from. */
    public static void startMyCoupons(String source) {
        start(intentFor(MyCouponActivity.class).putExtra("KEY_SOURCE", source));
    }

    /** One strategy with its comments; in the review shell (MockActivity), its text alone. */
    public static void openStrategyDetail(String strategyId) {
        start(intentFor(ViewUtils.isMockActive() ? Mock1DetailActivity.class : StrategyDetailActivity.class)
                .putExtra("KEY_STRATEGY_ID", strategyId));
    }

    /** The user's questions (tab 0) and answers (tab 1). */
    public static void openQuestion(int tabIndex) {
        start(intentFor(MyQaActivity.class).putExtra("key_tab_index", tabIndex));
    }

    /** A user's home page. */
    public static void openUserHome(String userId) {
        start(intentFor(UserHomeActivity.class).putExtra("INTENT_KEY_USER_ID", userId));
    }

    /** The discount reports the user sent. */
    public static void openReportList() {
        start(intentFor(MyReportListActivity.class));
    }

    public static void openGameDetail(String appId) {
        openGameDetail(appId, null, null);
    }

    public static void openSetting() {
        start(intentFor(SettingActivity.class));
    }

    /** The message centre: system and comment messages. */
    public static void openMessageCenter() {
        start(intentFor(MessageCenterActivity.class));
    }

    /** Topping up 金币. */
    public static void startCoinRecharge() {
        start(intentFor(RechargeActivity.class).putExtra("KEY_TYPE", RechargeActivity.PAY_FROM_COIN_RECHARGE));
    }

    /** Topping up 点券. */
    public static void startCouponRecharge() {
        start(intentFor(RechargeActivity.class).putExtra("KEY_TYPE", RechargeActivity.PAY_FROM_TICKET_RECHARGE));
    }

    /** Every medal, and those the user has. */
    public static void openMedalWall() {
        start(intentFor(MedalWallActivity.class));
    }

    /** The points page; showIncome opens it on the income list. */
    public static void openIntegral(boolean showIncome) {
        start(intentFor(IntegralActivity.class).putExtra("KEY_SHOW_INCOME", showIncome));
    }

    /** A web page, in the browser. */
    public static void openWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** The games a user pre-ordered; userId null for the logged-in user's own. */
    public static void openSubscribeGames(String userId) {
        start(intentFor(SubscribeGamesActivity.class).putExtra("INTENT_KEY_USER_ID", userId));
    }

    /** An image, in the viewer the system offers. */
    public static void openImage(ImageInfo imageInfo) {
        if (imageInfo != null) {
            openWebUrl(imageInfo.getUrl());
        }
    }

    /** The teen mode's page. */
    public static void openTeenMode() {
        start(intentFor(YoungModeMainActivity.class));
    }

    /** Turning the teen mode off. */
    public static void openTeenModeSwitch() {
        start(intentFor(YoungModeCloseActivity.class));
    }

    /** The game preferences; fromGuide when opened by the newbie guide rather than by the user (the page is the same). */
    public static void navigateGamePreferences(boolean fromGuide) {
        start(intentFor(GamePreferencesActivity.class));
    }

    /** Account and security. */
    public static void openAccountSecurity() {
        start(intentFor(AccountSettingActivity.class));
    }

    /** Cancelling the account, from its first step. */
    public static void openAccountCancellation() {
        start(intentFor(AccountCancellationActivity.class).putExtra("cancellation_key", 1));
    }

    /** The main screen, on top of the screens it opened. */
    public static void goToMainPage() {
        start(intentFor(MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The new games, on their pre-order tab. */
    public static void toNewGameList(String source) {
        start(intentFor(NewGameActivity.class).putExtra("key_tab_index", 2).putExtra("KEY_SOURCE", source));
    }

    /** The extra page of the system messages: the customer service's messages. */
    public static void openMsgExtraPage() {
        start(intentFor(AppServiceMsgActivity.class));
    }

    /** Binding the account the user is paid out to. */
    public static void openBindBankCard() {
        start(intentFor(BindBankCardActivity.class));
    }

    /** Recycling or redeeming sub-accounts, at a tab and a sub-tab. */
    public static void startRecoveryActivity(int tabIndex, int subTabIndex) {
        start(intentFor(RecycleAltAccountActivity.class).putExtra("INTENT_KEY_TABINDEX", tabIndex)
                .putExtra("INTENT_KEY_SUB_TABINDEX", subTabIndex));
    }

    /** The legend-game search; a keyword is searched at once. */
    public static void openChuanQiSearch(String keyword) {
        start(intentFor(ChuanqiSearchAppActivity.class)
                .putExtra("SEARCH_KEY_WORD", keyword));
    }

    /** A tab of the main screen, with the extras that tab reads. */
    public static void openMainTab(int tabId, Bundle extras) {
        Intent intent = intentFor(MainActivity.class).putExtra("tabId", tabId);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(intent);
    }

    /** Where a game the search did not find can be found instead: the games tab. */
    public static void openWannaPlay() {
        openGamesPage(1, "检索");
    }

    /** The game search; source is the page it was opened from. */
    public static void openSearch(String source) {
        start(intentFor(SearchAppActivity.class).putExtra("KEY_SOURCE", source));
    }

    /** The market brought back to the front: the review shell's market tab, else the 1折淘号 page. */
    public static void navigateToMarket() {
        start(intentFor(MockActivity.sActive ? MockActivity.class : FleaMarketActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** A market listing's detail. */
    public static void navigateToGoodsDetail(String goodsId, String source) {
        start(intentFor(GoodsDetailActivity.class)
                .putExtra("INTENG_KEY_GOODS_ID", goodsId)
                .putExtra("KEY_SOURCE", source));
    }

    /** The checkout of a market listing. */
    public static void navigateToBuy(String goodsId) {
        start(intentFor(FleaBuyRoleActivity.class).putExtra("KEY_GOODS_ID", goodsId));
    }

    /** Listing a role for sale; with a goods id, changing that listing. */
    public static void openSellAccount(String goodsId) {
        start(intentFor(ApplySaleRoleActivity.class).putExtra("KEY_GOODS_ID", goodsId));
    }

    /** The user's trade records: roles sold and bought. */
    public static void openTradeRecord() {
        start(intentFor(FleaBuyRecordListActivity.class));
    }

    /** The feed of closed trades. */
    public static void openTradeSuccess() {
        start(intentFor(TradeSuccessActivity.class));
    }

    /** The sale search, picking a game for the page that asked (search key). */
    public static void openSelectGame(int searchForKey) {
        start(intentFor(SearchSaleAppActivity.class).putExtra("search_for_key", searchForKey));
    }

    /**
     * Picking one of the user's roles in appInfo's game, for the page that asked (search key).
     * The pick comes back as SELECT_ALT_ROLE_SUCCESS.
     */
    public static void openSelectRole(AppInfo appInfo, int searchForKey) {
        start(intentFor(SelectAltRoleActivity.class)
                .putExtra("appInfo", appInfo).putExtra("search_for_key", searchForKey));
    }

    /** Handing an alt account of a game over to another game: the transfer form for appId. */
    public static void openTransferApp(String appId, String appName) {
        start(intentFor(SubmitTransferGameActivity.class)
                .putExtra("KEY_APP_ID", appId).putExtra("KEY_APP_NAME", appName));
    }

    /** A task list of one kind: 1 limited-time, 2 daily, 3 newbie, 4 achievement. */
    public static void openTask(int type) {
        start(intentFor(MakeMoneyTaskListActivity.class).putExtra("INTENT_KEY_TYPE", type));
    }

    /** The invite page, a web page. */
    public static void openInvite(String url, String title, String source) {
        openWebUrl(url);
    }

    public static void openReturnTask() {
        start(intentFor(UserReturnTaskListActivity.class));
    }

    public static void openTrialTask() {
        start(intentFor(MyTrialTaskListActivity.class));
    }

    public static void openSaveMoneyCard() {
        start(intentFor(SaveMoneyCardActivity.class));
    }

    /** The points mall, a web page the server's config names. */
    public static void openIntegralMall() {
        openWebUrl(AppConfig.integralMallUrl);
    }

    /** The VIP page: buying (1) or unlocking (2) VIP, or its benefits (0). */
    private static void openVip(int action, String source) {
        start(intentFor(VipActivity.class).putExtra("INTENT_KEY_ACTION", action).putExtra("KEY_SOURCE", source));
    }

    public static void openBuyVip() {
        openVip(1, null);
    }

    public static void openVipUnlock(String source) {
        openVip(2, source);
    }

    /** The VIP page, on its benefits. */
    public static void openVipPage() {
        openVip(0, null);
    }

    /** The newbie page's banner and its tips lead to the VIP page (the newbie VIP card). */
    public static void toBannerPage(String source) {
        openVip(0, source);
    }

    public static void toBannerTipsPage(String source) {
        openVip(0, source);
    }

    /** The newbie welfare: the coupon pack and a game gift for new users. */
    public static void openNewbieWelfare() {
        start(intentFor(NewbieWelfareActivity.class));
    }

    /** Drawing prizes for points. */
    public static void openLottery() {
        start(intentFor(LotteryActivity.class));
    }

    public static void openExchangeCode() {
        start(intentFor(ExchangeCodeActivity.class));
    }

    /** The money-saving cards the user bought. */
    public static void openApplyRecord() {
        start(intentFor(BuySaveMoneyHistoryActivity.class));
    }

    /** One game-trial task: its steps and the time left. */
    public static void toTrialTaskDetail(String taskId, String source) {
        start(intentFor(TrialTaskDetailActivity.class).putExtra("KEY_TASK_ID", taskId).putExtra("KEY_SOURCE", source));
    }

    /** The user's treasure draws, at a tab (v1.TreasureRecordTab). */
    public static void openTreasureRecord(int tabIndex) {
        start(intentFor(MyTreasureRecordActivity.class).putExtra("key_tab_index", tabIndex));
    }

    /** One treasure's round; fromRecord when opened from the user's records. */
    public static void startTreasureDetailActivity(String treasureId, String issueId, boolean fromRecord) {
        start(intentFor(TreasureDetailActivity.class).putExtra("KEY_TREASURE_ID", treasureId)
                .putExtra("KEY_ISSUE_ID", issueId).putExtra("KEY_FROM_RECORD", fromRecord));
    }

    /** A game's detail page that starts downloading the game at once. */
    public static void downloadGame(String appId, String appName, String source) {
        start(intentFor(GameDetailActivity.class)
                .putExtra("key_app_id", appId)
                .putExtra("key_app_name", appName)
                .putExtra("KEY_SOURCE", source)
                .putExtra("KEY_AUTO_DOWNLOAD", true));
    }

    /** The launch-time permission request page (it closes itself when done). */
    public static void openPermissionSettings() {
        start(intentFor(PermissionRequestActivity.class));
    }

    /** The games a user plays; userId null for the logged-in user's own. */
    public static void openPlayingGames(String userId) {
        start(intentFor(PlayingGamesActivity.class).putExtra("INTENT_KEY_USER_ID", userId));
    }

    /** The strategies a user saved; userId null for the logged-in user's own. */
    public static void openFavorStrategies(String userId) {
        start(intentFor(FavorStrategyActivity.class).putExtra("INTENT_KEY_USER_ID", userId));
    }

    /** Reporting a cheaper offer of a game elsewhere; appInfo, when given, names the game. */
    public static void openReportDiscount(AppInfo appInfo) {
        start(intentFor(ReportDiscountActivity.class).putExtra("KEY_APP_INFO", appInfo));
    }

    /** The games being downloaded and downloaded. */
    public static void openDownloadManager() {
        start(intentFor(DownloadManagerActivity.class));
    }

    /** The best games; tabConfig (JSON, e.g. {"normal":1,"h5":1}) picks the tabs, null all. */
    public static void openBestAppList(String tabConfig, int tabIndex) {
        start(intentFor(BestAppListActivity.class).putExtra("KEY_TAB_CONFIG", tabConfig)
                .putExtra("KEY_TAB_INDEX", tabIndex));
    }

    /** A topic's games, under its title. */
    public static void openThemeDetail(String topicId, String title) {
        start(intentFor(ThemeDetailListActivity.class).putExtra("intent_key_id", topicId)
                .putExtra("intent_key_title", title));
    }

    /** The new games to pre-order. */
    public static void openNewGameOrderList() {
        start(intentFor(HomeNewGameOrderListActivity.class));
    }

    public static void openRechargeRankings() {
        start(intentFor(RechargeRankingsActivity.class));
    }

    /** The legend games' new servers. */
    public static void openChuanQiOpenServer() {
        start(intentFor(ChuanQiOpenServerActivity.class));
    }

    /** The strategy-collection campaign. */
    public static void openCollectStrategy() {
        start(intentFor(CollectStrategyActivity.class));
    }

    /** A welfare tips page: type 0 share for a reward, 1 contact service (2 when none). */
    public static void openWelfareTips(int type, String title) {
        start(intentFor(WelfareTipsActivity.class).putExtra("INTENT_KEY_TYPE", type).putExtra("INTENT_KEY_TITLE", title));
    }

    /** The video feed (recommended and watched videos). */
    public static void openVideoList() {
        start(intentFor(VideoListActivity.class));
    }

    /** The 1折 account market. */
    public static void openFleaMarket() {
        start(intentFor(FleaMarketActivity.class));
    }

    /** The search of the game an alt account's role is moved into; a pick opens the transfer form. */
    public static void openTransferSearch() {
        start(intentFor(SearchTransferAppActivity.class));
    }

    /** A game activity's page (url), with its button as activityJson describes it. */
    public static void openGameActivityPage(String url, String activityJson) {
        start(intentFor(AppActivityWebActivity.class).putExtra("url", url).putExtra("activity_info", activityJson));
    }
}
