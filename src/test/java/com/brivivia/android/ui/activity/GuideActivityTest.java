package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startShowsOnlyOnTheLastPageAndOpensTheHomeTab() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(3, a.mLayoutIndicator.getChildCount());
        assertEquals(View.GONE, a.mBtnGo.getVisibility());

        a.mViewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, a.mBtnGo.getVisibility());
        a.mViewPager.setCurrentItem(1);
        assertEquals(View.GONE, a.mBtnGo.getVisibility());
        a.mViewPager.setCurrentItem(2);

        a.mBtnGo.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.MainActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tabId", 0));
        assertTrue(a.isFinishing());
    }
}
