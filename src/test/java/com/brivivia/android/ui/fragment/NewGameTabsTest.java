/*
 * Checks the two new-game tabs: the week list keeps the server's order, and the reservation list
 * puts the soonest games first with their reservation counts. names turns any list fragment of
 * AppInfo into its app names, which each test compares with the expected order.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.FragmentHost;
import server.ServerTest;

public class NewGameTabsTest extends ServerTest {

    public static List<String> names(BaseListFragment<?, AppInfo> fragment) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while the adapter is null, so the waitUntil condition can be
        // checked before the list is set up without throwing.
        if (fragment.adapter != null) {
            for (AppInfo app : fragment.adapter.getDataList()) {
                names.add(app.getAppName());
            }
        }
        return names;
    }

    @Test
    public void theWeekTabShowsThePastWeeksGamesInTheServersOrder() throws Exception {
        NewGameOneWeekListFragment fragment = FragmentHost.show(NewGameOneWeekListFragment.newInstance("新游排行榜", "新游"));
        waitUntil(() -> names(fragment).equals(List.of("Shadow Fang", "Golden Age", "Wind Song")));
    }

    @Test
    public void theReserveTabShowsTheComingGamesSoonestFirstWithTheirReservations() throws Exception {
        SubscribeListFragment fragment = FragmentHost.show(SubscribeListFragment.newInstance("新游预约", "新游"));
        waitUntil(() -> names(fragment).equals(List.of("Stone Heart", "Night Bloom", "Coral Isle")));
        // The first game's warm-up count must be 120.
        assertEquals(120, fragment.adapter.getItem(0).getWarmUpCount());
    }
}
