/*
 * Checks for updates from the settings page against the test server. The first check shows
 * UpdateAppDialog with the server's release notes, and confirming on WiFi brings download task
 * "app-2.0.0" to STATE_FINISHED. After the installed version code is raised to 200, the same check
 * shows only a toast and opens no dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.dialog.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ScreenTest;

public class UpdateCheckerTest extends ScreenTest {

    @Test
    public void checkingFromSettingsOffersTheServersVersionOnlyWhenItIsNewer() throws Exception {
        AppNavigator.openSetting();
        // Opens the settings activity from the intent that AppNavigator started.
        SettingActivity settings = open(SettingActivity.class, nextStarted());
        settings.findViewById(R.id.ll_check_update).performClick();
        // The check runs asynchronously, so the test waits for the dialog to appear.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1. 新增节日活动\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_update_content)).getText().toString());
        // 立即更新 downloads the new version's package from the server (on WiFi)
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        offer.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        // The task is checked for null first, because it exists only once the download has
        // started.
        waitUntil(() -> download.DownloadRepository.getTask("app-2.0.0") != null
                && download.DownloadRepository.getTask("app-2.0.0").getState() == download.DownloadTask.STATE_FINISHED);
        offer.dismiss();

        // the installed app is as new as the server's version (200)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).setLongVersionCode(200);
        settings.findViewById(R.id.ll_check_update).performClick();
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // assertSame proves the second check opened no new dialog: the latest dialog is still the
        // dismissed offer.
        assertSame(offer, ShadowDialog.getLatestDialog());
    }
}
