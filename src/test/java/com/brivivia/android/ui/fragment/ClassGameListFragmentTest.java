/*
 * Shows the game list for class 1 and checks that it has eleven games with Sky Saga leading. It
 * then checks that tapping the second sort option puts Night Bloom first and sets sort type 2.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import server.FragmentHost;
import server.ServerTest;

public class ClassGameListFragmentTest extends ServerTest {

    @Test
    public void showsTheClassesGamesHottestThenNewestFirst() throws Exception {
        ClassGameListFragment fragment = FragmentHost.show(ClassGameListFragment.newInstance(1, "角色扮演", "分类"));
        waitUntil(() -> fragment.adapter.getItemCount() == 11 && "Sky Saga".equals(fragment.adapter.getItem(0).getAppName()));
        // Child 1 of the sort view is the second option; its click must set getSortType to 2.
        fragment.mViewSortType.getChildAt(1).performClick();
        waitUntil(() -> "Night Bloom".equals(fragment.adapter.getItem(0).getAppName()));
        assertEquals(2, fragment.mViewSortType.getSortType());
        // Runs work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
