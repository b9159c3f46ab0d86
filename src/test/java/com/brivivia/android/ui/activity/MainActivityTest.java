/*
 * Exercises the main screen on the Robolectric looper against the ScreenTest server: the splash
 * ad, first-run jumps, tabs, back handling, the popups queued after the splash, the mine tab's red
 * dot and newbie float, and entries on the home tab's H5 page. Most tests first call
 * SplashPresenter.requestSplashAppData, so the tabs and ads the splash would have cached exist
 * before MainActivity opens, and resetFirstLaunch where behaviour depends on a first start.
 * advanceUntil, from SplashActivityTest, moves the looper on until its condition holds. The static
 * tapHomeEntry, shared with other tests, finds the home web fragment through webPage and calls its
 * JavaScript bridge as a tapped link would.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SplashActivityTest.advanceUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.HomeGameWebFragment;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.PopupQueue;
import bus.EventBus;
import lifecycle.AppActivityTracker;
import app.core.SettingPreferences;
import app.core.UserPreferences;
import dialog.GuideDialog;
import homedata.HomeCache;
import net.UrlEnvironment;
import server.ScreenTest;
import v1.SplashPresenter;

public class MainActivityTest extends ScreenTest {

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static void back(MainActivity a) {
        // Calling onKeyDown directly makes each call exactly one back press handled by
        // MainActivity's override.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** No newer app version: the update dialog a finished silent download shows is UpdateCheckerTest's. */
    @Before
    public void noNewerVersion() {
        // A version_code of 0 keeps any server version from counting as newer.
        setStoreNumber("app_update", "version_code", 0);
    }

    @Test
    public void splashAdCountsDownAndItsButtonOpensTheAdsGame() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        // Marking the main page guide as shown is what lets the splash ad appear on this first
        // launch.
        UserPreferences.getInstance().setMainPagerGuideShowed(true);
        // what the splash screen left: tabs, ads and the ads' images
        SplashPresenter.requestSplashAppData();
        MainActivity a = open(MainActivity.class, main());

        TextView countDown = a.findViewById(R.id.tv_count_down);
        // The countdown view turns visible once the ad is ready, and its text begins with the skip
        // label.
        advanceUntil(() -> countDown.getVisibility() == View.VISIBLE);
        assertTrue(countDown.getText().toString().startsWith("跳过（"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_splash).getVisibility());

        // The ad's confirm button starts the advertised game's screen for app id 1002 and hides
        // the splash layout immediately.
        a.findViewById(R.id.tv_confirm_button).performClick();
        assertEquals("1002", nextStarted().getStringExtra("key_app_id"));
        assertEquals(View.GONE, a.findViewById(R.id.layout_splash).getVisibility());
    }

    @Test
    public void theFirstStartOpensTheServersGameAndDownloadsIt() throws Exception {
        SplashPresenter.requestSplashAppData();
        open(MainActivity.class, main());
        // peekNextStartedActivity leaves the intent queued, so nextStarted can still read it after
        // the wait.
        advanceUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("1001", nextStarted().getStringExtra("key_app_id"));
        // The first start also leaves the game in the static PendingDownload.pending, and clearing
        // it keeps it out of later tests.
        assertEquals("1001", e3.PendingDownload.pending.getAppId());
        e3.PendingDownload.pending = null;
    }

    @Test
    public void aFreshInstallOpenedFromALinkOpensTheLinkedPage() throws Exception {
        // jumpAfterLogin is a JSON jump; type 1 with param 1003 ends as an intent whose key_app_id
        // is 1003.
        open(MainActivity.class, main().putExtra("jumpAfterLogin", "{\"type\":1,\"param\":\"1003\"}"));
        advanceUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("1003", nextStarted().getStringExtra("key_app_id"));
    }

    @Test
    public void firstRunOpensTheIntentsTabAndJumpOnceShowsTheLicenceAndBackReturnsHomeThenExits() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        Intent intent = main().putExtra("tabId", 4).putExtra("jumpAfterLogin", "{\"type\":1,\"param\":\"1003\"}");
        MainActivity a = open(MainActivity.class, intent);
        // Waiting for GuideDialog, the licence shown on this first run, means the tab choice and
        // the jump have already run.
        advanceUntil(() -> ShadowDialog.getLatestDialog() instanceof GuideDialog);

        ViewPager pager = a.findViewById(R.id.main_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // With four pages, tabId 4 ends on index 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("1003", nextStarted().getStringExtra("key_app_id"));
        // The jump starts exactly one screen, and no second intent follows it.
        assertNull(nextStarted());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog is what records the licence as shown.
        advanceUntil(() -> SettingPreferences.getInstance().hasShowedLicence());

        // Back presses in order: from another tab, return to tab 0; on the home tab, show
        // AppExitDialog; then toast the press-again hint; a further press finishes.
        back(a);
        assertEquals(0, pager.getCurrentItem());
        back(a);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppExitDialog);
        back(a);
        advanceUntil(() -> "再按一次退出".equals(ShadowToast.getTextOfLatestToast()));
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aClosedMainScreenNoLongerHearsWhichHomePageIsOn() throws Exception {
        // Pausing, stopping and destroying before the post checks that the destroyed screen has
        // stopped listening on EventBus.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, main()).setup();
        closed.pause().stop().destroy();
        EventBus.post("MSG_CURR_IS_RECOMMEND_PAGE", false);
        Field recommend = MainActivity.class.getDeclaredField("isRecommendPage");
        recommend.setAccessible(true);
        // isRecommendPage is private and read by reflection; it stays true, so the destroyed
        // screen did not receive the false that was posted.
        assertTrue((boolean) recommend.get(closed.get()));
    }

    /** On a first launch, the first count popups the main page shows one at a time after the splash. */
    private List<String> startUpPopups(int count) throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        UserPreferences.getInstance().setMainPagerGuideShowed(true);
        SettingPreferences.getInstance().setHasShowedLicence(true);
        SplashPresenter.requestSplashAppData();
        // PopupQueue keeps a static instance, and nulling it by reflection gives each call an
        // empty queue instead of one left over from an earlier test.
        Field queue = PopupQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        MainActivity a = open(MainActivity.class, main());
        View skip = a.findViewById(R.id.tv_count_down);
        advanceUntil(() -> skip.getVisibility() == View.VISIBLE);
        // Skipping the ad ends the splash, after which the permission page is the first thing
        // started.
        skip.performClick();

        advanceUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PermissionRequestActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the permission page closes
        PermissionRequestActivity.isRunning = false;
        List<String> shown = new ArrayList<>();
        // Each round waits for the next showing dialog, records its class name and dismisses it so
        // the queue can show the following one.
        while (shown.size() < count) {
            advanceUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            shown.add(ShadowDialog.getLatestDialog().getClass().getSimpleName());
            ShadowDialog.getLatestDialog().dismiss();
            // after the queue's last item, the recommendation's first interval is 60 s on the home tab
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        return shown;
    }

    @Test
    public void afterTheSplashTheStartUpPopupsShowOneAtATimeInOrder() throws Exception {
        assertEquals(Arrays.asList("ChannelGiftDialog", "NewbieWelfareDialog", "GameRecommendDialog"), startUpPopups(3));
    }

    @Test
    public void aReturningUserIsOfferedTheReturnTasks() throws Exception {
        RegisterActivityTest.logIn("player1", "secret1");
        // For a logged-in returning user, UserReturnTaskDialog comes second in place of
        // NewbieWelfareDialog.
        assertEquals(Arrays.asList("ChannelGiftDialog", "UserReturnTaskDialog"), startUpPopups(2));
    }

    @Test
    public void aLoginShowsTheMineTabsRedDotUntilTheTabIsOpenedWhereTheNewbieFloatCountsDown() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        SplashPresenter.requestSplashAppData();
        // the newbie activity has a minute left
        setStoreNumber("mine_config", "act_seconds", 60);
        MainActivity a = open(MainActivity.class, main());
        View dot = a.findViewById(R.id.view_tab3).findViewById(R.id.view_red_dot);
        assertEquals(View.GONE, dot.getVisibility());

        UserInfo user = new UserInfo();
        user.setUserId("1");
        // The login happens after the screen is open, and it is the login that turns the dot from
        // GONE to VISIBLE.
        UserManager.login(user, 1);
        advanceUntil(() -> dot.getVisibility() == View.VISIBLE);

        a.findViewById(R.id.view_tab3).performClick();
        advanceUntil(() -> dot.getVisibility() == View.GONE);
        assertEquals(3, ((ViewPager) a.findViewById(R.id.main_pager)).getCurrentItem());
        // a logged-in user's first visit shows the mine tab's guide, until its button
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_tab_mine_guide).getVisibility());
        a.findViewById(R.id.bt_tab_mine_guide_ok).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.layout_tab_mine_guide).getVisibility());
        // the mine data's newbie time left drives the newbie float's countdown off the home tab
        TextView timer = a.findViewById(R.id.tv_welfare_timer);
        // Waiting for a reading below one minute, 00:00:ss, shows that the countdown is running
        // down from the server's 60 s.
        advanceUntil(() -> a.findViewById(R.id.rl_float_view_newbie_welfare).getVisibility() == View.VISIBLE
                && timer.getText().toString().startsWith("00:00:"));
        // it runs out: the float hides, and stays hidden when the mine data or the float's image
        // asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(View.GONE, a.findViewById(R.id.rl_float_view_newbie_welfare).getVisibility());
        // Calling refreshNewbieWelfareFloat directly, as the mine data or the image would, checks
        // that a spent timer keeps the float hidden.
        a.refreshNewbieWelfareFloat();
        assertEquals(View.GONE, a.findViewById(R.id.rl_float_view_newbie_welfare).getVisibility());
    }

    @Test
    public void theBottomBarHighlightsTheTabPickedOnceTheStartUpDataIsLoadedAgain() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        SplashPresenter.requestSplashAppData();
        // The list reference from before opening is kept, so the wait can detect by identity when
        // the main screen reloads the start-up data and replaces HomeCache.bottomBarInfos.
        List<HomeBottomBarInfo> bound = HomeCache.bottomBarInfos;
        MainActivity a = open(MainActivity.class, main());
        advanceUntil(() -> HomeCache.bottomBarInfos != bound);
        // The tab is clicked only after the reload, so the selection is checked against the
        // rebuilt bar.
        a.findViewById(R.id.view_tab1).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.main_pager)).getCurrentItem());
        assertTrue(a.findViewById(R.id.view_tab1).isSelected());
        assertFalse(a.findViewById(R.id.view_tab0).isSelected());
    }

    @Test
    public void searchsMoreHotGamesShowsTheHomeTabsHotRanking() throws Exception {
        // tapHomeEntry leaves MainActivity as the current activity and returns the search intent
        // it started.
        Intent searchPage = tapHomeEntry(this, "搜索");
        MainActivity main = (MainActivity) AppActivityTracker.getInstance().getCurrentActivity();
        SearchAppActivity search = open(SearchAppActivity.class, searchPage);
        advanceUntil(() -> search.hotAdapter.getItemCount() == 5);
        // bottom_img starts an intent for MainActivity, which is handed to onNewIntent by hand
        // below.
        search.findViewById(R.id.bottom_img).performClick();
        main.onNewIntent(nextStarted()); // the main page is single-task: it gets the Intent
        // view_pager is the home tab's inner pager, not main_pager, and index 2 there is the hot
        // ranking.
        advanceUntil(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 2);
    }

    @Test
    public void homeRecommendPageIsTheServersH5PageAndItsEntriesOpenTheirScreens() throws Exception {
        assertEquals("com.brivivia.android.ui2.search.SearchAppActivity", tapHomeEntry(this, "搜索").getComponent().getClassName());
    }

    /**
     * Opens the main screen and taps the entry of that title on its home page (the server's H5
     * page); returns the Intent the tap started.
     */
    static Intent tapHomeEntry(ScreenTest test, String title) throws Exception {
        // The splash data has to be requested before open so the home tab has the server's H5 page
        // to load.
        UserPreferences.getInstance().resetFirstLaunch();
        SplashPresenter.requestSplashAppData();
        MainActivity a = test.open(MainActivity.class, main());
        // The web fragment exists only once HomeFragment has added it and its view has been
        // created.
        advanceUntil(() -> webPage(a) != null);
        HomeGameWebFragment page = webPage(a);
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The loaded URL is the base URL property with /? replaced by /html/home.html.
        assertEquals(System.getProperty(UrlEnvironment.BASE_URL_PROPERTY).replace("/?", "/html/home.html"), url);
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // the link's href, as a browser reads the attribute: its jump, the HTML text decoded
        Matcher entry = Pattern.compile("<a href=\"javascript:BTGO.jumpToNativePage\\('([^'\"]*)'\\)\">" + title + "</a>").matcher(html);
        assertTrue(html, entry.find());
        // Draining every queued intent first makes the intent returned at the end the one this tap
        // started.
        while (nextStarted() != null) {
            // what the main page opened on its own
        }
        ((HomeGameWebFragment.JsBridge) shadowOf(page.binding.webView).getJavascriptInterface("BTGO")).jumpToNativePage(entry.group(1).replace("&quot;", "\""));
        return nextStarted();
    }

    private static HomeGameWebFragment webPage(MainActivity a) {
        // Searches the activity's fragments for HomeFragment and then its child fragments for a
        // HomeGameWebFragment that has a view; it returns null until one exists, which
        // advanceUntil polls for.
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomeGameWebFragment && page.getView() != null) {
                        return (HomeGameWebFragment) page;
                    }
                }
            }
        }
        return null;
    }
}
