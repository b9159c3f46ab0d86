/*
 * Opens the main page as a first launch, switches to the game tab, and checks the class pager
 * inside the game hub. Fragments are found by type in the fragment managers and are polled for
 * until they exist. The pager has three class pages: the first lists eleven role-playing games,
 * and tapping the second label moves to page 1 with seven parkour games.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SplashActivityTest.advanceUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ClassGameListFragment;
import com.brivivia.android.ui.fragment.GameClassPagerFragment;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.core.UserPreferences;
import server.ScreenTest;

public class GameHubClassesTest extends ScreenTest {

    /**
     * Returns the first fragment in the manager that is an instance of type, or null when there is
     * none, so callers can poll until it is added.
     */
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns the row count of the class list at page, or -1 while its adapter is not yet made, so
     * a poll keeps waiting instead of failing.
     */
    private static int rows(GameClassPagerFragment classes, int page) {
        ClassGameListFragment list = (ClassGameListFragment) classes.pages.get(page);
        return list.adapter == null ? -1 : list.adapter.getItemCount();
    }

    @Test
    public void theGameTabsClassPageListsEachClassesGames() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        MainActivity a = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        advanceUntil(() -> find(a.getSupportFragmentManager(), HomeGameHubFragment.class) != null);
        // view_tab1 opens the game hub; its class pager is added later as a child fragment, so
        // that pager is looked up in the hub's child manager.
        a.findViewById(R.id.view_tab1).performClick();
        HomeGameHubFragment hub = find(a.getSupportFragmentManager(), HomeGameHubFragment.class);
        advanceUntil(() -> find(hub.getChildFragmentManager(), GameClassPagerFragment.class) != null);
        GameClassPagerFragment classes = find(hub.getChildFragmentManager(), GameClassPagerFragment.class);
        advanceUntil(() -> classes.pages.size() == 3 && rows(classes, 0) == 11);
        assertEquals("角色扮演", ((TextView) classes.indicator.getChildAt(0)).getText().toString());
        assertEquals("Sky Saga", ((ClassGameListFragment) classes.pages.get(0)).adapter.getItem(0).getAppName());

        // Tapping the second indicator label moves the pager to page 1, and the test waits for
        // that page's seven rows.
        classes.indicator.getChildAt(1).performClick();
        advanceUntil(() -> rows(classes, 1) == 7);
        assertEquals(1, classes.viewPager.getCurrentItem());
        assertEquals("跑酷", ((TextView) classes.indicator.getChildAt(1)).getText().toString());
        assertEquals("Sea Run", ((ClassGameListFragment) classes.pages.get(1)).adapter.getItem(0).getAppName());
    }
}
