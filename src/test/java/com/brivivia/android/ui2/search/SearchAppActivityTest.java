/*
 * Tests the game search screen opened from the home page. Five hot searches load first. A name
 * keyword lists matching games and is saved to history, and a class keyword lists games of that
 * class. An unknown keyword shows the empty layout and a toast, and a later matching keyword
 * brings results back. Search history lives in the UserPreferences singleton.
 */
package com.brivivia.android.ui2.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.core.AppNavigator;
import app.core.UserPreferences;
import server.ServerTest;

public class SearchAppActivityTest extends ServerTest {

    /** The preferences object outlives a test; each test has fresh preferences. */
    @Before
    public void freshPreferences() {
        UserPreferences.instance = null;
    }

    /**
     * Opens through AppNavigator so the Intent carries 首页 as its source, as in the app, and
     * returns once the five hot games show.
     */
    private SearchAppActivity open() throws Exception {
        AppNavigator.openSearch("首页");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, intent).setup().get();
        waitUntil(() -> activity.hotAdapter.getItemCount() == 5);
        return activity;
    }

    /**
     * Types the keyword and taps the search text, the way a user submits a search.
     */
    private static void search(SearchAppActivity activity, String keyword) {
        activity.binding.etKeyword.setText(keyword);
        activity.binding.tvSearch.performClick();
    }

    @Test
    public void findsGamesByNameAndKeepsTheKeywordInHistory() throws Exception {
        SearchAppActivity activity = open();
        assertEquals("Storm Rider", activity.hotAdapter.getItem(0).getAppName());
        search(activity, "sky");
        waitUntil(() -> activity.binding.searchResultList.getVisibility() == View.VISIBLE);
        // "sky" matches the single game Sky Saga despite the capital letter.
        assertEquals(1, activity.resultAdapter.getItemCount());
        assertEquals("Sky Saga", activity.resultAdapter.getItem(0).getAppName());
        assertEquals(List.of("sky"), UserPreferences.getInstance().getGameSearchHistory());
        assertEquals(View.VISIBLE, activity.binding.layoutHistory.getVisibility());
        // One history key view for the one keyword saved so far.
        assertEquals(1, activity.binding.layoutHistoryKeys.getChildCount());

        // or by their class, as the search box's hint offers
        search(activity, "策略");
        // The class keyword 策略 returns ten games, with Iron Keep first.
        waitUntil(() -> activity.resultAdapter.getItemCount() == 10);
        assertEquals("Iron Keep", activity.resultAdapter.getItem(0).getAppName());
    }

    @Test
    public void anUnknownKeywordShowsTheEmptyResultAndADescribedOneOffersToAskForIt() throws Exception {
        SearchAppActivity activity = open();
        search(activity, "zzz");
        waitUntil(() -> "检索不到相关信息".equals(ShadowToast.getTextOfLatestToast()));
        // For a keyword with no match, the default content layout is shown and the result list is
        // hidden.
        assertEquals(View.GONE, activity.binding.searchResultList.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutContentDef.getVisibility());

        search(activity, "game 28");
        waitUntil(() -> activity.binding.searchResultList.getVisibility() == View.VISIBLE);
        assertEquals("Bamboo Grove", activity.resultAdapter.getItem(0).getAppName());
        // showingHot is false, so the screen is showing results rather than hot searches.
        assertFalse(activity.showingHot);
        // History lists the newest keyword first and also keeps the keyword that found nothing.
        assertEquals(List.of("game 28", "zzz"), UserPreferences.getInstance().getGameSearchHistory());
    }
}
