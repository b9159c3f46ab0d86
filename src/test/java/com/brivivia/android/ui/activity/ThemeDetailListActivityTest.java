/*
 * Opens the theme detail list for theme id 7 with a title extra. It then checks that the adapter
 * ends with three games in the expected order, that the header view is visible, and that the page
 * source wraps the passed title in the fixed prefix shown.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

public class ThemeDetailListActivityTest extends ServerTest {

    @Test
    public void showsTheThemesGamesUnderItsPicture() throws Exception {
        // The extras use plain string keys, so a renamed key in the activity breaks this test
        // without a compile error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailListActivity.class)
                .putExtra("intent_key_id", "7").putExtra("intent_key_title", "国风");
        ThemeDetailListActivity activity = Robolectric.buildActivity(ThemeDetailListActivity.class, intent).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 3);
        assertEquals("Jade Sword", activity.adapter.getItem(0).getAppName());
        assertEquals("Silk Road", activity.adapter.getItem(2).getAppName());
        assertEquals(View.VISIBLE, activity.headerView.getVisibility());
        assertEquals("专题详情(国风)", activity.getPageSource());
    }
}
