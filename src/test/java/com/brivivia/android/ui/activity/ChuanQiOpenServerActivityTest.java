/*
 * Checks ChuanQiOpenServerActivity's lists of server openings: today's by default, then the future
 * and history buttons, each refilling the same adapter from the server. rows turns each app into
 * its name plus its first server's name for comparison. The keyword field does not filter in
 * place; a click on it starts ChuanqiSearchAppActivity.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.ServerTest;

public class ChuanQiOpenServerActivityTest extends ServerTest {

    /**
     * Only the first server of each app is read, so every listed app must carry at least one
     * server or get(0) throws.
     */
    private static List<String> rows(ChuanQiOpenServerActivity activity) {
        List<String> rows = new ArrayList<>();
        for (AppInfo app : activity.adapter.getDataList()) {
            rows.add(app.getAppName() + " " + app.getServerList().get(0).getServerName());
        }
        return rows;
    }

    @Test
    public void showsTodaysServersThenLaterAndEarlierOnes() throws Exception {
        ChuanQiOpenServerActivity activity = Robolectric.buildActivity(ChuanQiOpenServerActivity.class).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        assertEquals(List.of("Iron Keep 双线1服", "Lotus Blade 传奇2区"), rows(activity));
        // The expected header is built from the first item's own opening time in the same MM-dd
        // HH:mm format with the China locale. The check therefore holds on any day the test runs.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(activity.adapter.getItem(0).getOpenTimeMillis())),
                activity.mTvNewestTime.getText().toString());

        // Each button reloads the list, and the history button stays selected while its list is
        // shown.
        activity.findViewById(R.id.btn_future).performClick();
        waitUntil(() -> rows(activity).equals(List.of("Iron Keep 双线2服", "Lotus Blade 传奇3区")));
        activity.findViewById(R.id.btn_history).performClick();
        waitUntil(() -> rows(activity).equals(List.of("Ember Quest 开天1服")));
        assertEquals(true, activity.mBtnHistory.isSelected());

        activity.mEtKeyword.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks in again
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChuanqiSearchAppActivity.class.getName(), search.getComponent().getClassName());
    }
}
