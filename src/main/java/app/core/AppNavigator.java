package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import com.brivivia.framework.base.BaseApplication;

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

    public static void openGameDetail(String appId) {
        openGameDetail(appId, null, null);
    }

    /** The games tab of the main screen, at its sub-tab. */
    public static void openGamesPage(int subTabId, String source) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity")
                .putExtra("tabId", 2)
                .putExtra("subTabId", subTabId)
                .putExtra("KEY_SOURCE", source));
    }

    /** Starts a screen only when the app declares it; one no file of the app holds is logged. */
    private static void startDeclared(Intent intent) {
        if (intent.resolveActivity(BaseApplication.getAppContext().getPackageManager()) == null) {
            Logger.debug("AppNavigator", "no screen " + intent.getComponent());
            return;
        }
        start(intent);
    }

    private static final String ACTIVITY = "com.brivivia.android.ui.activity.";

    /** The login screen. */
    public static void openLogin() {
        start(intentFor(ACTIVITY + "LoginByAccountActivity"));
    }

    public static void openSetting() {
        start(intentFor(ACTIVITY + "SettingActivity"));
    }

    /** The user's own profile. */
    public static void openUserInfo() {
        startDeclared(intentFor(ACTIVITY + "UserInfoActivity"));
    }

    /** The message centre: system and comment messages. */
    public static void openMessageCenter() {
        start(intentFor(ACTIVITY + "MessageCenterActivity"));
    }

    /** Coin (金币) recharge. */
    public static void openCharge() {
        startDeclared(intentFor(ACTIVITY + "CoinRechargeActivity"));
    }

    /** Ticket (点券) recharge. */
    public static void openTicketCharge() {
        startDeclared(intentFor(ACTIVITY + "TicketRechargeActivity"));
    }

    public static void openVip() {
        startDeclared(intentFor(ACTIVITY + "VipActivity"));
    }

    public static void openMedalWall() {
        startDeclared(intentFor(ACTIVITY + "MedalWallActivity"));
    }

    /** The points page; showIncome opens it on the income list. */
    public static void openIntegral(boolean showIncome) {
        startDeclared(intentFor(ACTIVITY + "IntegralActivity").putExtra("KEY_SHOW_INCOME", showIncome));
    }

    /** A web page, in the browser. */
    public static void openWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            startDeclared(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Follows a jump: to the app's page of its type, else to its url. */
    public static void openJump(JumpInfo jumpInfo) {
        if (jumpInfo == null) {
            return;
        }
        switch (jumpInfo.getJumpType()) {
            case JumpInfo.TYPE_SUBSCRIBE_GAMES:
                openSubscribeGames(null);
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
            default:
                openWebUrl(jumpInfo.getJumpUrl());
        }
    }

    /** The games a user pre-ordered; userId null for the logged-in user's own. */
    public static void openSubscribeGames(String userId) {
        start(intentFor(ACTIVITY + "SubscribeGamesActivity").putExtra("INTENT_KEY_USER_ID", userId));
    }

    /** An image, in the viewer the system offers. */
    public static void openImage(ImageInfo imageInfo) {
        if (imageInfo != null) {
            openWebUrl(imageInfo.getUrl());
        }
    }

    /** The feedback form of one kind (typeId), under its title. */
    public static void openFeedback(int typeId, String title) {
        start(intentFor(ACTIVITY + "SubmitIssueActivity").putExtra("KEY_TYPE_ID", String.valueOf(typeId)).putExtra("KEY_TITLE", title));
    }

    /** Real-name verification. */
    public static void openIdentity() {
        startDeclared(intentFor(ACTIVITY + "IdentityActivity"));
    }

    /** The teen mode's page. */
    public static void openTeenMode() {
        start(intentFor(ACTIVITY + "YoungModeMainActivity"));
    }

    /** Turning the teen mode off. */
    public static void openTeenModeSwitch() {
        start(intentFor(ACTIVITY + "YoungModeCloseActivity"));
    }

    /** The game preferences; fromGuide when opened by the newbie guide rather than by the user. */
    public static void navigateGamePreferences(boolean fromGuide) {
        startDeclared(intentFor(ACTIVITY + "GamePreferencesActivity").putExtra("KEY_FROM_GUIDE", fromGuide));
    }

    /** Account and security. */
    public static void openAccountSecurity() {
        start(intentFor(ACTIVITY + "AccountSettingActivity"));
    }

    /** Cancelling the account, from its first step. */
    public static void openAccountCancellation() {
        start(intentFor(ACTIVITY + "AccountCancellationActivity").putExtra("cancellation_key", 1));
    }

    /** The main screen, on top of the screens it opened. */
    public static void goToMainPage() {
        start(intentFor(ACTIVITY + "MainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The new games, on their pre-order tab. */
    public static void toNewGameList(String source) {
        start(intentFor(ACTIVITY + "NewGameActivity").putExtra("key_tab_index", 2).putExtra("KEY_SOURCE", source));
    }

    /** The extra page of the system messages: the customer service's messages. */
    public static void openMsgExtraPage() {
        start(intentFor(ACTIVITY + "AppServiceMsgActivity"));
    }

    /** Binding the account the user is paid out to. */
    public static void openBindBankCard() {
        start(intentFor(ACTIVITY + "BindBankCardActivity"));
    }

    /** The "boss pays" promotion. */
    public static void openBossBill() {
        start(intentFor(ACTIVITY + "BossBillActivity"));
    }

    /** Recycling or redeeming sub-accounts, at a tab and a sub-tab. */
    public static void startRecoveryActivity(int tabIndex, int subTabIndex) {
        start(intentFor(ACTIVITY + "RecycleAltAccountActivity").putExtra("INTENT_KEY_TABINDEX", tabIndex)
                .putExtra("INTENT_KEY_SUB_TABINDEX", subTabIndex));
    }
}
