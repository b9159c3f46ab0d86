/*
 * Tests PlayingGamesActivity opened with INTENT_KEY_USER_ID. User "1" gets 20 of 25 games first
 * and the rest after a scroll to the end, and a row tap opens GameDetailActivity. User "2" gets
 * the empty view. With the server stopped, a toast reports the failure. open builds and sets up
 * the activity directly from its intent.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerTest;

public class PlayingGamesActivityTest extends ServerTest {

    private PlayingGamesActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingGamesActivity.class)
                .putExtra("INTENT_KEY_USER_ID", userId);
        return Robolectric.buildActivity(PlayingGamesActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheUsersGamesPageByPageAndOpensOne() throws Exception {
        PlayingGamesActivity activity = open("1");
        // The first page holds 20 of the 25 games counted in the tips text.
        waitUntil(() -> activity.adapter.getItemCount() == 20);
        assertEquals("Sky Saga", activity.adapter.getItem(0).getAppName());
        assertEquals("最近在玩 25 款游戏", activity.tipsView.getText().toString());

        // Scrolling far past the end makes the list request the next page, which brings the count
        // to 25.
        activity.recyclerView.scrollBy(0, 100000);
        waitUntil(() -> activity.adapter.getItemCount() == 25);

        activity.recyclerView.scrollToPosition(0);
        // Idles the looper so the scroll back lays out row 0 before its holder is read.
        shadowOf(activity.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui2.gamedetail.GameDetailActivity", detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("key_app_id"));
        // KEY_SOURCE carries the screen the detail was opened from.
        assertEquals("在玩游戏", detail.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void showsTheEmptyViewForAUserWithNone() throws Exception {
        PlayingGamesActivity activity = open("2");
        TextView empty = activity.findViewById(R.id.tv_empty);
        // The empty text's parent is the view whose visibility changes, so the wait checks the
        // parent and not the text view.
        waitUntil(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertEquals("TA最近没有玩过游戏哦", empty.getText().toString());
        assertEquals(View.GONE, activity.tipsView.getVisibility());
        assertTrue(activity.adapter.getItemCount() == 0);
    }

    @Test
    public void aFailedRequestIsToldToTheUser() throws Exception {
        // With the server stopped, the first request fails and no rows arrive.
        server.stop();
        PlayingGamesActivity activity = open("1");
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.adapter.getItemCount());
    }
}
