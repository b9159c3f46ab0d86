/*
 * Opens BossBillActivity from the mine tab's third module row, logged in as user "1", and checks
 * its two tabs. The download list loads two games and ends with the bottom tip, while the
 * subscribe list holds one. Switching to the subscribe tab swaps which list is visible, and a
 * subscribe row starts the game detail with its app id and a source extra.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

public class BossBillActivityTest extends ServerTest {

    /**
     * Each call consumes the started intent, so each started screen is read once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsThePromotionsGamesByTabFromTheMineTab() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // The module row is ready once it shows four entries, and entry 1 is the one that starts
        // BossBillActivity.
        waitUntil(() -> mine.binding.recyclerModule3.getChildCount() == 4);
        click(mine.binding.recyclerModule3.getChildAt(1));
        BossBillActivity activity = Robolectric.buildActivity(BossBillActivity.class, nextStarted()).setup().get();
        waitUntil(() -> activity.downloadAdapter.getItemCount() == 2);
        assertEquals("已经到底了", activity.bottomTips.getText().toString());
        assertEquals(1, activity.subscribeAdapter.getItemCount());

        // The subscribe tab shows its list and hides the download list. Its first row starts a
        // detail intent carrying app id 1008 and the 老板买单 source.
        click(activity.subscribeTabButton);
        assertEquals(View.VISIBLE, activity.subscribeList.getVisibility());
        assertEquals(View.GONE, activity.downloadList.getVisibility());
        click(activity.subscribeList.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals("1008", detail.getStringExtra("key_app_id"));
        assertEquals("老板买单", detail.getStringExtra("KEY_SOURCE"));
    }
}
