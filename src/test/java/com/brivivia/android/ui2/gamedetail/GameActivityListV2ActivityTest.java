/*
 * Opens a game's activity list from its game page and checks both pages: page 0 holds limited-time
 * activities and page 1 long-term ones. Game 1001 has both kinds, so the tab bar is visible. Game
 * 1002 has only long-term ones, so the tab bar is gone and the pager starts on page 1.
 * AppActivityWebActivityTest reuses both static helpers.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

public class GameActivityListV2ActivityTest extends ServerTest {

    /**
     * Builds the list from the Intent queued by the game page's showMoreGameHd link;
     * GameDetailActivityTest.open has already waited for the page's data.
     */
    static GameActivityListV2Activity openFromGamePage(String appId) throws Exception {
        GameDetailActivity page = GameDetailActivityTest.open(appId);
        page.detailFragment.binding.gameWelfareModule.showMoreGameHd.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivityListV2Activity.class, intent).setup().get();
    }

    /**
     * Reads a page from the activity's fragments list by index; the cast assumes the page is a
     * GameActivityListFragment.
     */
    static GameActivityListFragment page(GameActivityListV2Activity list, int index) {
        return (GameActivityListFragment) list.fragments.get(index);
    }

    @Test
    public void showsTheGamesLimitedAndLongTermActivities() throws Exception {
        GameActivityListV2Activity list = openFromGamePage("1001");
        waitUntil(() -> page(list, 0).adapter != null && page(list, 0).adapter.getItemCount() == 2
                && page(list, 1).adapter != null && page(list, 1).adapter.getItemCount() == 1);
        assertEquals("开服冲级赛", page(list, 0).adapter.getItem(0).getTitle());
        assertEquals("充值排行", page(list, 0).adapter.getItem(1).getTitle());
        assertEquals("每日签到", page(list, 1).adapter.getItem(0).getTitle());
        assertEquals("长期活动", page(list, 1).getPageName());
        assertEquals(View.VISIBLE, list.binding.layoutTab.getVisibility());
    }

    @Test
    public void aGameWithoutLimitedActivitiesShowsOnlyItsLongTermOnes() throws Exception {
        GameActivityListV2Activity list = openFromGamePage("1002");
        waitUntil(() -> list.binding.layoutTab.getVisibility() == View.GONE && list.binding.viewPager.getCurrentItem() == 1
                && page(list, 1).adapter.getItemCount() == 1);
        // Page 1 is measured and laid out by hand so that a view holder exists for position 0
        // before its button is clicked.
        page(list, 1).recyclerView.measure(0, 0);
        page(list, 1).recyclerView.layout(0, 0, 480, 800);
        page(list, 1).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_activity).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/searun", web.getDataString());
    }
}
