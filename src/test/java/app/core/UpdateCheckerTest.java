package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerTest;

public class UpdateCheckerTest extends ServerTest {

    @Test
    public void aManualCheckOffersTheServersVersionOnlyWhenItIsNewer() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        UpdateChecker.getInstance().checkUpdate(false);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1. 新增节日活动\n2. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_update_content)).getText().toString());
        offer.dismiss();

        // the installed app is as new as the server's version (200)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).setLongVersionCode(200);
        UpdateChecker.getInstance().checkUpdate(false);
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(offer, ShadowDialog.getLatestDialog());
    }
}
