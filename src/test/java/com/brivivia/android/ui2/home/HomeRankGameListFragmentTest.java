/*
 * Checks the ranking fragment, hosted on its own through FragmentHost. For a known ranking it
 * lists five games in the server's order, and a row tap starts the game detail with that game's
 * id. The ranking's title passed to newInstance comes back as the detail's KEY_SOURCE. An unknown
 * ranking instead produces a toast and leaves the adapter empty.
 */
package com.brivivia.android.ui2.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.FragmentHost;
import server.ServerTest;

public class HomeRankGameListFragmentTest extends ServerTest {

    @Test
    public void showsTheRankingInTheServersOrderAndOpensAGame() throws Exception {
        HomeRankGameListFragment fragment = FragmentHost.show(HomeRankGameListFragment.newInstance(4, 1, "热门榜", "首页"));
        waitUntil(() -> fragment.adapter.getItemCount() == 5);
        String[] names = {"Dragon Vale", "Sea Run", "Storm Rider", "Sky Saga", "Frost Hold"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], fragment.adapter.getItem(i).getAppName());
        }
        // Rows exist only after a layout pass, so the list is measured and laid out before a
        // holder is looked up.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 2000);
        // Position 1 is Sea Run, so the detail Intent below must carry 1002 and the title 热门榜
        // given to newInstance.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1002", detail.getStringExtra("key_app_id"));
        assertEquals("热门榜", detail.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void anUnknownRankingIsToldToTheUser() throws Exception {
        HomeRankGameListFragment fragment = FragmentHost.show(HomeRankGameListFragment.newInstance(9, 1, "榜", "首页"));
        waitUntil(() -> "榜单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Runs queued main-looper work so any late adapter update has landed before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
