package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.framework.base.BaseApplication;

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

    private static final String ACTIVITY = "com.brivivia.android.ui.activity.";

    public static void openLogin() {
        start(intentFor(ACTIVITY + "LoginByPhoneActivity"));
    }

    /** A web page, in the browser; title and source name it for the pages that show one. */
    public static void openWebPage(String url, String title, String source) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The customer service center; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor(ACTIVITY + "AppServiceCenterActivity").putExtra("KEY_SOURCE", source));
    }

    /** The review shell's market tab, brought back to the front. */
    public static void navigateToMarket() {
        start(intentFor(ACTIVITY + "MockActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** A market listing's detail. */
    public static void navigateToGoodsDetail(String goodsId, String source) {
        start(intentFor(ACTIVITY + "GoodsDetailActivity")
                .putExtra("INTENG_KEY_GOODS_ID", goodsId)
                .putExtra("KEY_SOURCE", source));
    }

    /** The checkout of a market listing. */
    public static void navigateToBuy(String goodsId) {
        start(intentFor(ACTIVITY + "FleaBuyRoleActivity").putExtra("KEY_GOODS_ID", goodsId));
    }

    /** Listing a role for sale; with a goods id, changing that listing. */
    public static void openSellAccount(String goodsId) {
        start(intentFor(ACTIVITY + "ApplySaleRoleActivity").putExtra("KEY_GOODS_ID", goodsId));
    }

    /** The user's trade records: roles sold and bought. */
    public static void openTradeRecord() {
        start(intentFor(ACTIVITY + "FleaBuyRecordListActivity"));
    }

    /** The feed of closed trades (its screen is not in this source). */
    public static void openTradeSuccess() {
        start(intentFor(ACTIVITY + "TradeSuccessActivity"));
    }

    /** The sale search, picking a game for the page that asked (search key). */
    public static void openSelectGame(int searchForKey) {
        start(intentFor(ACTIVITY + "SearchSaleAppActivity").putExtra("search_for_key", searchForKey));
    }

    /** The user's points: what was earned (showIncome) or spent. */
    public static void openIntegral(boolean showIncome) {
        start(intentFor(ACTIVITY + "IntegralActivity").putExtra("KEY_SHOW_INCOME", showIncome));
    }

    /**
     * Picking one of the user's roles in appInfo's game, for the page that asked (search key);
     * its screen is not in this source. The pick comes back as SELECT_ALT_ROLE_SUCCESS.
     */
    public static void openSelectRole(com.brivivia.sdk.common.entity.AppInfo appInfo, int searchForKey) {
        start(intentFor(ACTIVITY + "SelectAltRoleActivity").putExtra("appInfo", appInfo).putExtra("search_for_key", searchForKey));
    }

    /** A tab of the main screen (1 home, 2 game hub, 3 welfare, 4 mine). */
    public static void openMainTab(int tabId) {
        start(intentFor(ACTIVITY + "MainActivity").putExtra("tabId", tabId));
    }

    /** Topping up 金币. */
    public static void openCharge() {
        start(intentFor(ACTIVITY + "CoinRechargeActivity"));
    }

    /** Topping up 点券. */
    public static void openTicketCharge() {
        start(intentFor(ACTIVITY + "TicketRechargeActivity"));
    }

    /** Recycling the user's alt accounts (tab 0) or redeeming them (tab 1). */
    public static void openRecycleAltAccount(int tabIndex) {
        start(intentFor(ACTIVITY + "RecycleAltAccountActivity").putExtra("INTENT_KEY_TABINDEX", tabIndex));
    }
}
