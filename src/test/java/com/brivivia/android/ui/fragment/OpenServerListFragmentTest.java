/*
 * Checks the open-server list fragment hosted on its own. The first test shows page 0 and expects
 * four games, each with its first server, in a fixed order, and the title bar hidden. The second
 * builds page 2 with its visible hint off, confirms nothing has loaded while it is hidden, then
 * turns the hint on and waits for two rows.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.FragmentHost;
import server.ServerTest;

public class OpenServerListFragmentTest extends ServerTest {

    @Test
    public void showsTodaysServersOfAllGamesWithoutItsTitleBarOutsideTheMainScreen() throws Exception {
        OpenServerListFragment fragment = FragmentHost.show(OpenServerListFragment.newInstance(0, "开服", "首页"));
        waitUntil(() -> fragment.adapter.getItemCount() == 4);
        List<String> rows = new ArrayList<>();
        for (AppInfo app : fragment.adapter.getDataList()) {
            rows.add(app.getAppName() + " " + app.getServerList().get(0).getServerName());
        }
        assertEquals(List.of("Iron Keep 双线1服", "Star Forge 龙腾1区", "Cloud City 新服8", "Lotus Blade 传奇2区"), rows);
        assertEquals(View.GONE, fragment.mLayoutTitleBar.getVisibility());
    }

    @Test
    public void aPageNotYetShownLoadsWhenItIsShown() throws Exception {
        OpenServerListFragment fragment = OpenServerListFragment.newInstance(2, "历史", "首页");
        fragment.setUserVisibleHint(false);
        FragmentHost.show(fragment);
        // The sleep gives any load started while the page is hidden time to land, so the zero
        // count below shows that no load was started.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(0, fragment.adapter.getItemCount());
        fragment.setUserVisibleHint(true);
        waitUntil(() -> fragment.adapter.getItemCount() == 2);
        assertEquals("Star Forge", fragment.adapter.getItem(0).getAppName());
    }
}
