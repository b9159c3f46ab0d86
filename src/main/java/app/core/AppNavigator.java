package app.core;

import toast.ToastUtils;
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
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.JumpInfo;

import config.AppConfig;
import log.Logger;

/**
 * Opens the app's screens, each by an explicit Intent with the extras that screen reads.
 */
public class AppNavigator {

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    private static Intent intentFor(String activityClassName) {
        Context context = BaseApplication.getAppContext();
        return new Intent().setClassName(context, activityClassName);
    }

    /** A game's detail page; source is the page it was opened from. */
    public static void openGameDetail(String appId, String appName, String source) {
        start(intentFor("com.brivivia.android.ui2.gamedetail.GameDetailActivity")
                .putExtra("key_app_id", appId)
                .putExtra("key_app_name", appName)
                .putExtra("KEY_SOURCE", source));
    }

    /** The games tab of the main screen, at its sub-tab. */
    public static void openGamesPage(int subTabId, String source) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity")
                .putExtra("tabId", 2)
                .putExtra("subTabId", subTabId)
                .putExtra("KEY_SOURCE", source));
    }

    /** The main screen at a bottom tab, carrying what to open once logged in. */
    public static void openMainActivity(int tabId, String jumpAfterLogin) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity")
                .putExtra("tabId", tabId)
                .putExtra("jumpAfterLogin", jumpAfterLogin));
    }

    /**
     * Where a server-given entry leads, by its type: 1 a game (id: appid), 2 a web page
     * (jump_url), 3 the 648 gift zone, 4 the VIP gift zone, 5 sign-in and tasks, 6 the newbie
     * welfare, 7 the points lottery, 8 redeeming a code. Other types
     * open their page address (jump_url) when they have one, else do nothing.
     */
    public static void jump(JumpInfo info) {
        if (info == null) {
            return;
        }
        String source = info.getSource();
        switch (info.getType()) {
            case 1:
                openGameDetail(info.getId(), "", source);
                break;
            case 2:
                openUrl(info.getJumpUrl());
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
            case 6:
                openNewbieWelfare();
                break;
            case 7:
                openLottery();
                break;
            case 8:
                openExchangeCode();
                break;
            default:
                if (!TextUtils.isEmpty(info.getJumpUrl())) {
                    openWebView(info.getJumpUrl(), true);
                } else {
                    Logger.debug("AppNavigator", "unknown jump type " + info.getType());
                }
        }
    }

    private static void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            openWebPage(url);
        }
    }

    /** Signing in lives on the tasks page. */
    public static void startSignActivity(String source) {
        start(intentFor("com.brivivia.android.ui.activity.MakeMoneyActivity").putExtra("KEY_SOURCE", source));
    }

    /** The welfare help page, when the server named one. */
    public static void startHelpActivity() {
        openUrl(AppConfig.helpUrl);
    }

    public static void startGift648Activity(String source) {
        start(intentFor("com.brivivia.android.ui2.welfare.Gift648AllListActivity").putExtra("KEY_SOURCE", source));
    }

    public static void startVipGiftActivity(String source) {
        start(intentFor("com.brivivia.android.ui2.welfare.GiftVipAllListActivity").putExtra("KEY_SOURCE", source));
    }

    public static void startLoginActivity() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** The login page: phone number and SMS code, with links to the others. */
    public static void openLogin() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** Login by user name and password, the name filled in. */
    public static void openLogin(String userName) {
        start(intentFor("com.brivivia.android.ui.activity.LoginByAccountActivity")
                .putExtra("KEY_USER_NAME", userName));
    }

    /** Resetting the password by SMS. */
    public static void openFindPwd() {
        start(intentFor("com.brivivia.android.ui.activity.FindPwdActivity"));
    }

    /** The login leg of another app's sign-in request; packageName: that app. */
    public static void openLoginForAuth(String packageName) {
        start(intentFor("com.brivivia.android.ui.activity.AuthBridgeActivity")
                .putExtra("INTENT_KEY_PACKAGE_NAME", packageName));
    }

    /** A web page, in the browser. */
    public static void openWebPage(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The customer service center; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceCenterActivity")
                .putExtra("KEY_SOURCE", source));
    }

    /** Teen mode: setting its password to turn it on. */
    public static void openOpen() {
        start(intentFor("com.brivivia.android.ui.activity.YoungModeOpenActivity"));
    }

    /** Teen mode: changing its password. */
    public static void openChangePwd() {
        start(intentFor("com.brivivia.android.ui.activity.YoungModeChangePwdActivity"));
    }

    /** Teen mode: turning it off. */
    public static void openClose() {
        start(intentFor("com.brivivia.android.ui.activity.YoungModeCloseActivity"));
    }

    /** Teen mode: how to get its password back. */
    public static void startYoungModeFindPwdActivity() {
        start(intentFor("com.brivivia.android.ui.activity.YoungModeFindPwdActivity"));
    }

    /** The customer-service centre; source is the page it was opened from. */
    public static void openFaq() {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceqFaqActivity"));
    }

    /** The feedback form of a category. */
    public static void openFeedback(int typeId, String title) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitIssueActivity")
                .putExtra("KEY_TYPE_ID", String.valueOf(typeId))
                .putExtra("KEY_TITLE", title));
    }

    /** The user's own feedback. */
    public static void openMyFeedbackList() {
        start(intentFor("com.brivivia.android.ui.activity.MyIssueListActivity"));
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

    /** Applying for the rebates of the user's recharges. */
    public static void startRebateApply() {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateListActivity"));
    }

    public static void startRebateHistory() {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateHistoryActivity"));
    }

    /** One rebate application of the history. */
    public static void startRebateRecordDetail(RebateRecordInfo record) {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateApplyDetailActivity").putExtra("KEY_DATA", record));
    }

    private static final String IM_GROUP = "com.brivivia.android.ui2.im_group.";

    /** Real-name verification, which the settings page holds. */
    public static void openRealNameAuth() {
        start(intentFor("com.brivivia.android.ui.activity.SettingActivity"));
    }

    /** The user's group chats (the recommended ones while there are none). */
    public static void openMyGroupList() {
        start(intentFor(IM_GROUP + "MyGroupListActivity"));
    }

    /** A group's chat: by id and name, or by its conversation, at the param's message. */
    public static void openGroupChat(ChatJumpParam param) {
        start(intentFor(IM_GROUP + "GroupChatActivity").putExtra("INTENT_CHAT_JUMP_PARAM", param));
    }

    public static void openGroupChat(String groupId, String groupName) {
        ChatJumpParam param = new ChatJumpParam();
        param.setGroupId(groupId);
        param.setGroupName(groupName);
        openGroupChat(param);
    }

    /** A group's settings for the user (pin, not disturb) and its entries. */
    public static void toGroupSetting(GroupSettingConfigInfo configInfo) {
        start(intentFor(IM_GROUP + "GroupSettingActivity").putExtra("INTENT_GROUP_SETTING_INFO", configInfo));
    }

    /** A group's information: its members. */
    public static void openGroupInfo(String groupId) {
        start(intentFor(IM_GROUP + "GroupUserListActivity").putExtra("INTENT_GROUP_ID", groupId));
    }

    /** Picks a member of a group, then searches the group's messages by that member. */
    public static void openGroupMemberSearch(String groupId, String groupName) {
        start(intentFor(IM_GROUP + "GroupUserListActivity").putExtra("INTENT_GROUP_ID", groupId)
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
        start(intentFor(IM_GROUP + "GroupNoticeListActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_INSERT_TIME", insertTime));
    }

    public static void startGroupNoticeDetail(String groupId, GroupNoticeInfo noticeInfo) {
        start(intentFor(IM_GROUP + "GroupNoticeDetailActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NOTICE_INFO", noticeInfo));
    }

    /** A group's messages by one member. */
    public static void startGroupChatSearch(GroupSearchConfigInfo configInfo) {
        start(intentFor(IM_GROUP + "SearchGroupUserMsgListActivity").putExtra("INTENT_GROUP_SEARCH_CONFIG_INFO", configInfo));
    }

    /** Searches a group's messages by a keyword or a day. */
    public static void openGroupMsgSearch(String groupId, String groupName) {
        start(intentFor(IM_GROUP + "GroupMsgSearchActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName));
    }

    /** A group's images and videos, by day. */
    public static void openGroupMediaHistory(String groupId) {
        start(intentFor(IM_GROUP + "SearchImageVideoMsgActivity").putExtra("INTENT_GROUP_ID", groupId));
    }

    /** A web page, in the browser; title and source name it for the pages that show one. */
    public static void openWebPage(String url, String title, String source) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A tab of the main screen. */
    public static void openMainTab(int tabId) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity").putExtra("tabId", tabId));
    }

    /** One comment with its replies. */
    public static void openCommentDetail(String commentId) {
        start(intentFor("com.brivivia.android.ui.activity.CommentDetailActivity")
                .putExtra("KEY_COMMENT_ID", commentId));
    }

    /**
     * The page that posts a comment of a type (1 a game's rating, 2 a strategy's comment) on
     * contentId, or a reply to toCommentId with hint as its prompt.
     */
    public static void openCommentPublish(int type, String contentId, String toCommentId, String hint) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitCommentActivity")
                .putExtra("KEY_COMMENT_TYPE", type)
                .putExtra("KEY_CONTENT_ID", contentId)
                .putExtra("KEY_TO_COMMENT_ID", toCommentId)
                .putExtra("KEY_REPLY_HINT", hint));
    }

    /** Writing a strategy for a game. */
    public static void toStrategy(String appId) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitStrategyActivity")
                .putExtra("KEY_CONTENT_ID", appId));
    }

    /** One strategy with its comments. */
    public static void openStrategyDetail(String strategyId) {
        start(intentFor("com.brivivia.android.ui.activity.StrategyDetailActivity")
                .putExtra("KEY_STRATEGY_ID", strategyId));
    }

    /** A question of a game's Q&A with its answers. */
    public static void openQaDetail(String appId, String qaId) {
        start(intentFor("com.brivivia.android.ui.activity.QaDetailActivity")
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** Asking about a game (no qaId) or answering question qaId. */
    public static void openQaPost(String appId, String qaId) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitQAActivity")
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** The user's questions (tab 0) and answers (tab 1). */
    public static void openQuestion(int tabIndex) {
        start(intentFor("com.brivivia.android.ui.activity.MyQaActivity").putExtra("key_tab_index", tabIndex));
    }

    /** A user's home page, and the user's past reports: pages this app doesn't have. */
    public static void openUserHome(String userId) {
        ToastUtils.show("该页面暂未开放");
    }

    public static void openReportList() {
        ToastUtils.show("该页面暂未开放");
    }

    /** A task list of one kind: 1 limited-time, 2 daily, 3 newbie, 4 achievement. */
    public static void openTask(int type) {
        start(intentFor("com.brivivia.android.ui.activity.MakeMoneyTaskListActivity").putExtra("INTENT_KEY_TYPE", type));
    }

    /** The invite page, a web page. */
    public static void openInvite(String url, String title, String source) {
        openUrl(url);
    }

    public static void openReturnTask() {
        start(intentFor("com.brivivia.android.ui.activity.UserReturnTaskListActivity"));
    }

    public static void openTrialTask() {
        start(intentFor("com.brivivia.android.ui.activity.MyTrialTaskListActivity"));
    }

    public static void openSaveMoneyCard() {
        start(intentFor("com.brivivia.android.ui.activity.SaveMoneyCardActivity"));
    }

    /** The points mall, a web page the server's config names. */
    public static void openIntegralMall() {
        openUrl(AppConfig.integralMallUrl);
    }

    /** Binding a phone number to the account. */
    public static void openBindPhone() {
        start(intentFor("com.brivivia.sdk.ui.activity.BindPhoneActivity"));
    }

    /** The gifts the user claimed. */
    public static void openRecordList(String source) {
        start(intentFor("com.brivivia.android.ui.activity.MyGiftActivity").putExtra("KEY_SOURCE", source));
    }

    /** The VIP page: buying (1) or unlocking (2) VIP, or its benefits (0). */
    private static void openVip(int action, String source) {
        start(intentFor("com.brivivia.android.ui.activity.VipActivity").putExtra("INTENT_KEY_ACTION", action).putExtra("KEY_SOURCE", source));
    }

    public static void openBuyVip() {
        openVip(1, null);
    }

    public static void openVipUnlock(String source) {
        openVip(2, source);
    }

    public static void openVipPage() {
        openVip(0, null);
    }

    /** The coupons the user holds. */
    public static void startMyCoupons(String source) {
        start(intentFor("com.brivivia.android.ui.activity.MyCouponActivity").putExtra("KEY_SOURCE", source));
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
        start(intentFor("com.brivivia.android.ui.activity.NewbieWelfareActivity"));
    }

    /** Drawing prizes for points. */
    public static void openLottery() {
        start(intentFor("com.brivivia.android.ui.activity.LotteryActivity"));
    }

    public static void openExchangeCode() {
        start(intentFor("com.brivivia.android.ui.activity.ExchangeCodeActivity"));
    }

    /** The money-saving cards the user bought. */
    public static void openApplyRecord() {
        start(intentFor("com.brivivia.android.ui.activity.BuySaveMoneyHistoryActivity"));
    }

    /** One game-trial task: its steps and the time left. */
    public static void toTrialTaskDetail(String taskId, String source) {
        start(intentFor("com.brivivia.android.ui.activity.TrialTaskDetailActivity").putExtra("KEY_TASK_ID", taskId).putExtra("KEY_SOURCE", source));
    }
}
