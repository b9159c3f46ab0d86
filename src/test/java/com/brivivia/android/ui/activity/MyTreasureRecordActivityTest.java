/*
 * Opens the treasure record screen for user "1" on the WON tab through AppNavigator. It checks
 * that the screen starts on that page, that the all page lists three draws and the won page one,
 * and that tapping the won draw's value shows a TreasureResultDialog with the prize and lucky
 * number. logOut clears the saved user after each test.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.TreasureResultDialog;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;
import v1.TreasureRecordTab;

public class MyTreasureRecordActivityTest extends ServerTest {

    @After
    public void logOut() {
        // Saving null removes the logged-in user, so the next test starts logged out.
        UserManager.saveUserInfo(null);
    }

    @Test
    public void eachTabShowsItsDrawsAndADrawnOneItsResult() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        // The test uses TreasureRecordTab.WON both as the requested tab and as the pager index
        // asserted below.
        AppNavigator.openTreasureRecord(TreasureRecordTab.WON);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyTreasureRecordActivity a = Robolectric.buildActivity(MyTreasureRecordActivity.class, intent).setup().get();
        assertEquals(TreasureRecordTab.WON, a.mViewPager.getCurrentItem());
        MyTreasureRecordFragment all = (MyTreasureRecordFragment) a.mFragments.get(0);
        MyTreasureRecordFragment won = (MyTreasureRecordFragment) a.mFragments.get(2);
        // Waits until both pages have loaded and the won row has a view holder, because the click
        // below reads that holder.
        waitUntil(() -> all.adapter != null && all.adapter.getItemCount() == 3
                && won.adapter != null && won.adapter.getItemCount() == 1 && won.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The tap goes to tv_value inside the row, not to the row itself.
        won.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value).performClick();
        TreasureResultDialog result = (TreasureResultDialog) ShadowDialog.getLatestDialog();
        // The message puts the prize and the lucky number on separate lines.
        assertEquals("恭喜中奖：100元京东卡\n幸运号码：10000123", ((TextView) result.findViewById(R.id.tv_message)).getText().toString());
    }
}
