/*
 * Checks that WelfareCenterFragment, placed in a bare FragmentActivity, loads its gift data from
 * the test server that ServerTest starts. Once loaded, it fills its title, its hot and sift
 * adapters and two child gift pages. It shows the VIP dot only while the stored last-seen VIP gift
 * id differs from the latest one. A tap on the sign-in entrance starts MakeMoneyActivity, and a
 * failed load swaps the content for the error layout. The tests read the fragment's
 * package-visible fields directly.
 */
package com.brivivia.android.ui2.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

public class WelfareCenterFragmentTest extends ServerTest {

    /**
     * commitNow attaches the fragment at once, so its binding exists on return, but its requests
     * are still under way and each test must wait for them.
     */
    static WelfareCenterFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareCenterFragment fragment = WelfareCenterFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheGiftsAndOpensSignIn() throws Exception {
        WelfareCenterFragment f = show();
        // The refresh check also matters: the two child pages can exist before the hot and sift
        // lists are filled.
        waitUntil(() -> f.fragments.size() == 2 && !f.binding.refreshLayout.isRefreshing());
        assertEquals("648 zone", f.binding.gift1Title.getText().toString());
        assertEquals(3, f.hotAdapter.getItemCount());
        assertEquals(2, f.siftAdapter.getItemCount());
        assertEquals(3, ((WelfareCenterGift648Fragment) f.fragments.get(0)).gifts.size());
        assertEquals(2, ((WelfareCenterGiftVipFragment) f.fragments.get(1)).vipAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.binding.viewVipDot.getVisibility());

        // Robolectric does not launch the started screen; it only records the Intent, which
        // getNextStartedActivity hands back.
        f.binding.ivSignEntrance.performClick();
        Intent sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.MakeMoneyActivity", sign.getComponent().getClassName());
        assertEquals("福利中心", sign.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void theVipDotGoesOnceTheLatestVipGiftWasSeen() throws Exception {
        // This is set before show() so the fragment reads it when its gifts load, and the finally
        // puts back the empty id even if the assertion fails.
        app.core.UserPreferences.getInstance().setMainTabWelfareGiftVipId("vip-week-50");
        try {
            WelfareCenterFragment f = show();
            waitUntil(() -> f.fragments.size() == 2);
            assertEquals(View.GONE, f.binding.viewVipDot.getVisibility());
        } finally {
            app.core.UserPreferences.getInstance().setMainTabWelfareGiftVipId("");
        }
    }

    @Test
    public void aFailedLoadShowsTheRetryPage() throws Exception {
        // With the server stopped before the fragment opens, its load request fails.
        server.stop();
        WelfareCenterFragment f = show();
        waitUntil(() -> f.binding.layoutError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.binding.layoutContent.getVisibility());
    }
}
