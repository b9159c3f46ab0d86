/*
 * Reaches a game's activity page the way a user does: the game page's showMoreGameHd link, the
 * first tab of the activity list, then a row click whose started Intent builds the web activity.
 * The first row must load its link, show a join label and start its outside link when tapped. The
 * second row's button must be disabled and show the not-started label.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

/** A game activity's page, opened from the game's activity list. */
public class AppActivityWebActivityTest extends ServerTest {

    /**
     * Clicks the row at the given position and builds the web activity from the Intent the click
     * queued, consuming that Intent.
     */
    private static AppActivityWebActivity openActivity(GameActivityListFragment list, int position) {
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AppActivityWebActivity.class, intent).setup().get();
    }

    @Test
    public void anOpenActivitysButtonOpensItsLinkAndAComingOneWaits() throws Exception {
        GameActivityListFragment list = GameActivityListV2ActivityTest.page(GameActivityListV2ActivityTest.openFromGamePage("1001"), 0);
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 2);
        // The recycler is measured and laid out by hand; without this,
        // findViewHolderForAdapterPosition returns null and the row click fails.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 480, 800);

        AppActivityWebActivity open = openActivity(list, 0);
        assertEquals("https://example.com/activity/a-1001-1", shadowOf(open.webView).getLastLoadedUrl());
        assertEquals("去参与", open.binding.btnActivity.getText().toString());
        open.binding.btnActivity.performClick();
        assertEquals("https://example.com/skysaga/race", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        AppActivityWebActivity coming = openActivity(list, 1);
        assertEquals("未开始", coming.binding.btnActivity.getText().toString());
        assertFalse(coming.binding.btnActivity.isEnabled());
    }
}
