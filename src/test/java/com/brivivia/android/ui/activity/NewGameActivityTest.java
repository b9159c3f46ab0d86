/*
 * Opens NewGameActivity with key_tab_index 1 and checks that it starts on page 1 and reports its
 * page name. It also checks that the fragment on that page lists seven games, the first four in
 * the server's order.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivivia.android.ui.fragment.NewGameFirstFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ServerTest;

import static com.brivivia.android.ui.fragment.NewGameTabsTest.names;

public class NewGameActivityTest extends ServerTest {

    @Test
    public void opensOnTheAskedTabWhichShowsTheNewestGamesInTheServersOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameActivity.class).putExtra("key_tab_index", 1);
        NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("新游首发", activity.getPageName());
        NewGameFirstFragment first = (NewGameFirstFragment) activity.mFragments.get(1);
        // names comes from NewGameTabsTest. Waiting for all seven games keeps the order check from
        // running on a partial list.
        waitUntil(() -> names(first).size() == 7);
        assertEquals(List.of("Shadow Fang", "Golden Age", "Wind Song", "Stone Heart"), names(first).subList(0, 4));
    }
}
