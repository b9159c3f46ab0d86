/*
 * Checks that the new-games list shows seven games in the server's order, with Shadow Fang first
 * and Sun Temple last. It also checks each row's launch text: a released game reads as online, one
 * a few hours away as an hours:minutes:seconds countdown, and one over a day away with a day
 * count.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Test;

import server.FragmentHost;
import server.ServerTest;

public class HomeMainBtNewListFragmentTest extends ServerTest {

    @Test
    public void showsTheNewestGamesWithTheirCountdownsInTheServersOrder() throws Exception {
        HomeMainBtNewListFragment fragment = FragmentHost.show(HomeMainBtNewListFragment.newInstance());
        waitUntil(() -> fragment.adapter.getItemCount() == 7);
        assertEquals("Shadow Fang", fragment.adapter.getItem(0).getAppName());
        assertEquals("Sun Temple", fragment.adapter.getItem(6).getAppName());
        // A manual measure and layout creates holders for the rows that desc reads.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 4000);
        assertEquals("已上线", desc(fragment, 0));
        // The actual text is the failure message; the pattern accepts an hour of 01 or 02 with any
        // minutes and seconds.
        assertTrue(desc(fragment, 3), desc(fragment, 3).matches("距上线 0[12]:[0-9]{2}:[0-9]{2}"));
        assertTrue(desc(fragment, 4), desc(fragment, 4).startsWith("距上线 1天 01:0"));
    }

    /**
     * Reads the tv_desc text of a laid-out row; a row without a holder would throw here.
     */
    private static String desc(HomeMainBtNewListFragment fragment, int position) {
        return ((TextView) fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_desc)).getText().toString();
    }
}
