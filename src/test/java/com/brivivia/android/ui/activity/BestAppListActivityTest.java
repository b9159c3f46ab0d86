/*
 * Tests BestAppListActivity, whose tabs each hold a BestAppListFragment that loads a kind of app
 * from the server and filters it by the shared keyword field. names reads the app names a tab
 * currently shows, and waitUntil compares them with the expected lists. A tab-config extra can cut
 * the tabs down to one, which hides the tab row.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ui.fragment.BestAppListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ServerTest;

public class BestAppListActivityTest extends ServerTest {

    /**
     * Returns an empty list while the tab's adapter is still null, so a wait simply continues
     * until the first load arrives.
     */
    private static List<String> names(BestAppListActivity activity, int tab) {
        List<String> names = new ArrayList<>();
        BestAppListFragment fragment = (BestAppListFragment) activity.tabFragments.get(tab);
        if (fragment.adapter != null) {
            for (AppInfo app : fragment.adapter.getDataList()) {
                names.add(app.getAppName());
            }
        }
        return names;
    }

    @Test
    public void eachTabShowsItsKindAndTheKeywordFiltersTheShownTab() throws Exception {
        BestAppListActivity activity = Robolectric.buildActivity(BestAppListActivity.class).setup().get();
        assertEquals(3, activity.tabFragments.size());
        // With no config there are three tabs, and the first one shows four apps in the server's
        // order.
        waitUntil(() -> names(activity, 0).equals(List.of("Sky Saga", "Star Forge", "Fox Legend", "Ghost Lantern")));

        // "st" keeps Star Forge and Ghost Lantern, so matching finds the text anywhere in the name
        // and ignores case. The delete icon appears once the field has text.
        activity.mEtKeyword.setText("st");
        waitUntil(() -> names(activity, 0).equals(List.of("Star Forge", "Ghost Lantern")));
        assertEquals(View.VISIBLE, activity.mIvDelete.getVisibility());

        // Switching tabs clears the keyword. The second tab shows its three apps, and the first
        // tab goes back to all four.
        activity.mSimpleViewPagerIndicator.getChildAt(1).performClick();
        assertEquals("", activity.mEtKeyword.getText().toString());
        waitUntil(() -> names(activity, 1).equals(List.of("Sea Run", "Jade Sword", "Crystal Maze")));
        waitUntil(() -> names(activity, 0).size() == 4);
    }

    @Test
    public void aConfigWithOneTabHidesTheTabRow() throws Exception {
        // A config naming only h5 yields the single H5 tab, and the tab indicator is hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BestAppListActivity.class).putExtra("KEY_TAB_CONFIG", "{\"h5\":1}");
        BestAppListActivity activity = Robolectric.buildActivity(BestAppListActivity.class, intent).setup().get();
        assertEquals(List.of("H5"), activity.tabTitles);
        assertEquals(View.GONE, activity.mSimpleViewPagerIndicator.getVisibility());
        waitUntil(() -> names(activity, 0).equals(List.of("Iron Keep", "Thunder Peak")));
    }
}
