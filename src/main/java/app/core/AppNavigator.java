package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivivia.sdk.common.entity.JumpInfo;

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

    /** The legend-game search; a keyword is searched at once. */
    public static void openChuanQiSearch(String keyword) {
        start(intentFor("com.brivivia.android.ui.activity.ChuanqiSearchAppActivity")
                .putExtra("SEARCH_KEY_WORD", keyword));
    }

    /** A web page; title and source are for the page that shows it. */
    public static void openWebPage(String url, String title, String source) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The login screen. */
    public static void openLogin() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** Where a tap leads: type 1 a game (param its id), type 2 a web page (param its URL). */
    public static void jump(JumpInfo jumpInfo) {
        if (jumpInfo.getType() == 1) {
            openGameDetail(jumpInfo.getParam(), null, jumpInfo.getSourceName());
        } else if (jumpInfo.getType() == 2) {
            openWebPage(jumpInfo.getParam(), null, jumpInfo.getSourceName());
        }
    }

    /** A tab of the main screen, with the extras that tab reads. */
    public static void openMainTab(int tabId, Bundle extras) {
        Intent intent = intentFor("com.brivivia.android.ui.activity.MainActivity").putExtra("tabId", tabId);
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
        start(intentFor("com.brivivia.android.ui2.search.SearchAppActivity").putExtra("KEY_SOURCE", source));
    }
}
