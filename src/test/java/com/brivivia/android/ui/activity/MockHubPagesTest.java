/*
 * Checks the game hub inside the MockActivity shell: its strategy, banner and activity list pages,
 * and the screens their rows open. page finds a list page among the hub's child fragments once it
 * is attached and has rows, and rowTitle reads a text view from a laid-out row. The test opens a
 * strategy's detail and checks its web content and title. It then switches the hub to sub-tab 2
 * and opens a game from the fourth activity row.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.Mock1Fragment;
import com.brivivia.android.ui.fragment.Mock2Fragment;
import com.brivivia.android.ui.fragment.Mock3Fragment;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ScreenTest;

public class MockHubPagesTest extends ScreenTest {

    @SuppressWarnings("unchecked")
    private static <F extends BaseListFragment<?, ?>> F page(MockActivity shell, Class<F> type) throws Exception {
        // isInstance also matches subclasses of the requested type.
        waitUntil(() -> shell.gameHubFragment.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : shell.gameHubFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The cast is unchecked, hence the warning suppression; the isInstance check above
                // makes it hold at run time.
                F list = (F) f;
                waitUntil(() -> list.adapter.getItemCount() > 0);
                return list;
            }
        }
        return null;
    }

    private static String rowTitle(BaseListFragment<?, ?> list, int row, int id) {
        // Throws NullPointerException if the row is not laid out or lacks the id, so callers pass
        // rows that are already shown.
        return ((TextView) list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theShellsGameHubShowsStrategiesBannersAndActivitiesThatOpenTheirPages() throws Exception {
        MockActivity shell = open(MockActivity.class, new Intent(RuntimeEnvironment.getApplication(), MockActivity.class));
        Mock1Fragment strategies = page(shell, Mock1Fragment.class);
        assertEquals(3, strategies.adapter.getItemCount());
        assertEquals("Sea Run 舰队搭配", rowTitle(strategies, 0, R.id.tv_title));
        Mock2Fragment banners = page(shell, Mock2Fragment.class);
        assertEquals("648 gifts week", rowTitle(banners, 0, R.id.tv_title));

        // Row 1 is opened, not row 0; the body and title asserted below belong to that row's
        // detail.
        strategies.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Mock1DetailActivity detail = open(Mock1DetailActivity.class, nextStarted());
        // The WebView shadow records loadDataWithBaseURL, and the wait covers the detail fetching
        // its content first.
        waitUntil(() -> shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>副本先清小怪。</p>", shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data);
        assertEquals("游戏攻略", detail.titleView.getText().toString());
        // in the shell, links in the text lead nowhere
        assertTrue(new Mock1DetailActivity.StrategyWebViewClient().shouldOverrideUrlLoading(detail.binding.webView, "https://example.com"));

        // The activity page sits on sub-tab 2, and page waits for it to be attached after the
        // switch.
        shell.gameHubFragment.switchSubTab(2);
        Mock3Fragment activities = page(shell, Mock3Fragment.class);
        assertEquals(4, activities.adapter.getItemCount());
        // Activity rows use tv_activity_title, unlike the tv_title of the other pages.
        assertEquals("Sea Run 跑酷挑战", rowTitle(activities, 3, R.id.tv_activity_title));
        activities.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent game = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1002", game.getStringExtra("key_app_id"));
    }
}
