/*
 * Checks the three-page intro pager: its go button shows only while the last page is current, and
 * tapping it starts MainActivity on tab 1, finishes the guide and records the main page guide as
 * shown.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import server.ScreenTest;

public class GuideActivityTest extends ScreenTest {

    @Test
    public void startShowsOnlyOnTheLastPageAndOpensTheHomeTab() {
        GuideActivity a = open(GuideActivity.class, null);
        assertEquals(3, a.mLayoutIndicator.getChildCount());
        assertEquals(View.GONE, a.mBtnGo.getVisibility());

        // Index 2 is the last of the three pages, and going back to 1 hides the button again, so
        // visibility follows the current page rather than latching on.
        a.mViewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, a.mBtnGo.getVisibility());
        a.mViewPager.setCurrentItem(1);
        assertEquals(View.GONE, a.mBtnGo.getVisibility());
        a.mViewPager.setCurrentItem(2);

        a.mBtnGo.performClick();
        Intent next = nextStarted();
        assertEquals("com.brivivia.android.ui.activity.MainActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tabId", 0));
        assertTrue(a.isFinishing());
        // the main page counts as introduced: its splash ads and start-up popups may show
        assertTrue(app.core.UserPreferences.getInstance().isMainPagerGuideShowed());
    }
}
