/*
 * Opens the search screen with a keyword extra and checks three things: it runs the search against
 * the test server, it shows the result list in place of the history block, and it saves the
 * keyword as the only entry of the stored search history.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.core.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ServerTest;

public class ChuanqiSearchAppActivityTest extends ServerTest {

    @Test
    public void searchesTheKeywordItIsOpenedWithAndKeepsItInHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChuanqiSearchAppActivity.class).putExtra("SEARCH_KEY_WORD", "lotus");
        ChuanqiSearchAppActivity activity = Robolectric.buildActivity(ChuanqiSearchAppActivity.class, intent).setup().get();
        // Polls until the asynchronous search has filled the adapter with exactly one match, and
        // that match is the expected game.
        waitUntil(() -> activity.adapter.getItemCount() == 1 && "Lotus Blade".equals(activity.adapter.getItem(0).getAppName()));
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        assertEquals(View.GONE, activity.mLayoutHistory.getVisibility());
        assertEquals(List.of("lotus"), UserPreferences.getInstance().getChuanQiGameSearchHistory());
    }
}
