/*
 * Hosts the game-center web fragment on its own and checks how it deals with its page and with
 * downloads. The first test covers the loaded URL and the BTGO JavaScript bridge: user info,
 * login, a jump to a game page, a download whose progress is fed back into the page, and sharing.
 * The second finishes a download, announces the package as installed and expects the file and its
 * task to be removed. The third calls WebClient's URL handling directly.
 */
package com.brivivia.android.ui2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import api.ApiRequest;
import download.DownloadHelper;
import download.DownloadRepository;
import download.DownloadTask;
import paging.PageResult;
import server.FragmentHost;
import server.ServerTest;

public class HomeGameWebFragmentTest extends ServerTest {

    /**
     * gamehub.example is the page's own host, which the third test expects to stay inside the web
     * view.
     */
    private HomeGameWebFragment open() {
        return FragmentHost.show(HomeGameWebFragment.newInstance("https://gamehub.example/h5/center", "首页", "", "游戏中心"));
    }

    @Test
    public void loadsThePageWithTheCommonParamsAndAnswersItsBridge() throws Exception {
        HomeGameWebFragment fragment = open();
        String loaded = shadowOf(fragment.binding.webView).getLastLoadedUrl();
        // Common parameters are appended as a query string that begins with platform=1.
        assertTrue(loaded, loaded.startsWith("https://gamehub.example/h5/center?platform=1&"));
        HomeGameWebFragment.JsBridge bridge = (HomeGameWebFragment.JsBridge) shadowOf(fragment.binding.webView).getJavascriptInterface("BTGO");
        // With no user saved, getUserInfo returns an empty string and invokeLogin opens the phone
        // login screen.
        assertEquals("", bridge.getUserInfo());
        bridge.invokeLogin();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Type 1 with a game id opens that game's detail, tagged with the fragment's source "首页".
        bridge.jumpToNativePage("{\"type\":1,\"param\":\"1005\"}");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1005", detail.getStringExtra("key_app_id"));
        assertEquals("首页", detail.getStringExtra("KEY_SOURCE"));

        // The first game from a list request supplies the fields that the bridge's download JSON
        // needs.
        AppInfo game = PageResult.parse(new ApiRequest(10243).addParam("id", 2).addParam("type", 1).send().getData(), AppInfo.class).getList().get(0);
        String json = "{\"appId\":\"" + game.getAppId() + "\",\"appName\":\"" + game.getAppName() + "\",\"fileHash\":\"" + game.getFileHash()
                + "\",\"packageName\":\"" + game.getPackageName() + "\",\"downloadUrl\":\"" + game.getDownloadUrl() + "\",\"fileSize\":" + game.getSize() + "}";
        // A return of 1 and a task stored under the file hash show that the download was queued;
        // the wait then looks for the progress callback loaded into the page.
        assertEquals(1, bridge.startDownload(json));
        assertNotNull(DownloadRepository.getTask(game.getFileHash()));
        waitUntil(() -> shadowOf(fragment.binding.webView).getLastLoadedUrl().startsWith("javascript:progressChangeCallBack("));

        bridge.share("{\"title\":\"游戏中心\",\"content\":\"来玩\",\"link_url\":\"https://gamehub.example/h5/center\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInstalledGamesFinishedDownloadIsDeletedAsTheSettingsSay() throws Exception {
        // An active, connected Wi-Fi network is set so that no Wi-Fi-only rule holds the download
        // back.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        open();
        AppInfo game = PageResult.parse(new ApiRequest(10243).addParam("id", 2).addParam("type", 1).send().getData(), AppInfo.class).getList().get(0);
        DownloadHelper.addTask(game);
        DownloadTask task = DownloadRepository.getTask(game.getFileHash());
        waitUntil(() -> task.getState() == DownloadTask.STATE_FINISHED);
        // The file exists before the install broadcast, so its absence afterwards comes from
        // handling that broadcast.
        assertTrue(new File(task.getFilePath()).exists());

        // the system tells the app the game is installed; 安装后删除安装包 is on by default
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game.getPackageName())));
        // Idling the main looper delivers the broadcast before the file and the task are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(task.getFilePath()).exists());
        assertNull(DownloadRepository.getTask(game.getFileHash()));
    }

    @Test
    public void payLinksAndOtherSitesLeaveForTheirAppsAndTenpayPagesLoadWithTheirReferer() throws Exception {
        HomeGameWebFragment fragment = open();
        // WebClient is an inner class, so it is created on the fragment instance and called
        // without a real navigation.
        HomeGameWebFragment.WebClient client = fragment.new WebClient();
        WebView webView = fragment.binding.webView;
        // True means the web view does not load the URL itself; for a pay scheme, an Intent
        // carrying the URL is started instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startApp?x=1"));
        assertEquals("alipays", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        // A tenpay page stays in the web view but is loaded with a fixed Referer header.
        client.shouldOverrideUrlLoading(webView, "https://wx.tenpay.com/pay?id=1");
        assertEquals("https://pay.ipaynow.cn", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));

        // the page's own site stays under the bridge; another site opens in the browser
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://gamehub.example/h5/gift"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://gamehub.example/h5/gift?"));
        // A foreign site is handed to an outside app, while the web view's last load is still the
        // gift page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/page"));
        assertEquals(Uri.parse("https://other.example/page"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://gamehub.example/h5/gift?"));
    }
}
