/*
 * Tests the points lottery reached from the welfare center's hot list. open logs a user in, shows
 * WelfareCenterFragment, taps its second hot entry and waits until the lottery screen has loaded a
 * draw cost of 20. User 1 starts with 120 points and draws; user 2 has none, so the board's start
 * cell is disabled and a forced draw ends in the not-enough-points message. spin advances the main
 * looper past the board's animation so the result dialog can appear.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.UserManager;
import server.FragmentHost;
import server.ServerTest;

public class LotteryActivityTest extends ServerTest {

    /** The prizes of the stand-in's data, in board order, and the points each gives. */
    static final String[] PRIZES = {"5积分", "谢谢参与", "10积分", "648礼包", "谢谢参与", "50积分", "VIP体验卡", "100积分"};
    /**
     * POINTS[i] is what landing on PRIZES[i] adds to the score; for example, index 5 adds 50.
     */
    static final int[] POINTS = {5, 0, 10, 0, 0, 50, 0, 100};

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    private LotteryActivity open(String user) throws Exception {
        MakeMoneyActivityTest.logIn(user);
        // the welfare tab's hot list: 积分抽奖
        WelfareCenterFragment welfare = FragmentHost.show(WelfareCenterFragment.newInstance());
        // The holder at position 1 must exist as well as the adapter, because performClick needs
        // the item to be laid out.
        waitUntil(() -> welfare.hotAdapter != null && welfare.binding.recyclerHot.findViewHolderForAdapterPosition(1) != null);
        assertEquals("积分抽奖", welfare.hotAdapter.getItem(1).getTitle());
        welfare.binding.recyclerHot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LotteryActivity a = Robolectric.buildActivity(LotteryActivity.class, intent).setup().get();
        waitUntil(() -> a.drawCost == 20);
        return a;
    }

    /** The board's spin: 3 s, then the steps to the prize. */
    private static void spin() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void aDrawSpendsPointsAndLandsOnTheServersPrize() throws Exception {
        LotteryActivity a = open("1");
        assertEquals("120", a.mTvScore.getText().toString());
        // Child 4 is the board's start cell, and the score moves off 120 once the server has taken
        // the cost.
        a.mLotteryPanel.getChildAt(4).performClick();
        waitUntil(() -> a.currentScore != 120);
        spin();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !a.mLotteryPanel.isRunning());
        int index = a.mLotteryPanel.getCurrentIndex();
        assertEquals("恭喜获得" + PRIZES[index], dialogMessage());
        // The final score is 120 minus the cost of 20 plus the prize's points; landing on index 7
        // gives 100 + 100 = 200.
        assertEquals(String.valueOf(100 + POINTS[index]), a.mTvScore.getText().toString());
    }

    @Test
    public void aDrawIsRefusedWithoutEnoughPoints() throws Exception {
        LotteryActivity a = open("2");
        assertFalse(a.mLotteryPanel.getChildAt(4).isEnabled());
        // Calling drawLottery directly bypasses the disabled cell, so the server's refusal is
        // reached, and the board still spins before showing it.
        a.presenter.drawLottery();
        waitUntil(() -> a.mLotteryPanel.isRunning());
        spin();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("积分不足，做任务可以赚积分哦", dialogMessage());
        assertEquals("0", a.mTvScore.getText().toString());
    }
}
