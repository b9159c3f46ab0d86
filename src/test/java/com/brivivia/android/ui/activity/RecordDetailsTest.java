/*
 * Tests two detail pages opened from the user's lists. The trial task page has a header that
 * counts down the time left as a colon-separated hours:minutes:seconds value. The treasure round
 * page has a header and entry rows that line() reads as title|desc|value strings.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivivia.android.ui.adapter.RecordLineHolder;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;

import org.junit.Test;

import java.time.Duration;

import app.core.AppNavigator;
import server.ScreenTest;

/** A trial task's and a treasure round's pages, opened from the user's lists (the treasure draws from the mine tab). */
public class RecordDetailsTest extends ScreenTest {

    /**
     * Joins a row's three text views with "|", so a whole row is checked in one assertion.
     */
    private static String line(RecordLineHolder h) {
        return h.title.getText() + "|" + h.desc.getText() + "|" + h.value.getText();
    }

    @Test
    public void aTrialTaskShowsItsStepsAndItsTimeLeftCountsDown() throws Exception {
        login("1");
        AppNavigator.openTrialTask();
        MyTrialTaskListActivity list = open(MyTrialTaskListActivity.class, nextStarted());
        waitUntil(() -> list.adapter.getItemCount() == 2 && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TrialTaskDetailActivity detail = open(TrialTaskDetailActivity.class, nextStarted());
        waitUntil(() -> detail.task != null);
        // The task opens with just under two hours left. Accepting 7190 to 7200 seconds allows for
        // time that passes during the test; "2:00:00" gives 7200.
        int left = seconds(detail.header.value.getText().toString());
        assertTrue(String.valueOf(left), left > 7190 && left <= 7200);
        assertEquals("Star Forge|创建角色并升到10级|" + detail.header.value.getText(), line(detail.header));
        assertEquals(3, detail.adapter.getItemCount());
        assertEquals("创建角色", detail.adapter.getItem(1));
        // Three seconds of looper time must take exactly 3 seconds off the header, so the
        // countdown is driven by main-looper ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left - 3, seconds(detail.header.value.getText().toString()));

        // opened again a second later, the task has less time left than at first
        Thread.sleep(1100);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TrialTaskDetailActivity again = open(TrialTaskDetailActivity.class, nextStarted());
        waitUntil(() -> again.task != null);
        assertTrue(again.header.value.getText().toString(), seconds(again.header.value.getText().toString()) < left);
    }

    /**
     * Splits on ':' and weighs the parts as hours, minutes and seconds. For example, "1:59:55"
     * gives 3600 + 3540 + 55 = 7195.
     */
    private static int seconds(String hms) {
        String[] parts = hms.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void aTreasureRoundShowsItsEntriesAndItsResult() throws Exception {
        login("1");
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // recyclerModule3 on the mine tab shows four entries, and the one at index 3 opens the
        // treasure records.
        waitUntil(() -> mine.binding.recyclerModule3.getChildCount() == 4);
        mine.binding.recyclerModule3.getChildAt(3).performClick();
        MyTreasureRecordActivity records = open(MyTreasureRecordActivity.class, nextStarted());
        MyTreasureRecordFragment all = (MyTreasureRecordFragment) records.mFragments.get(0);
        // Fragment 0 lists all rounds. The test waits for three items and for a laid-out holder at
        // position 1 before clicking it.
        waitUntil(() -> all.adapter != null && all.adapter.getItemCount() == 3 && all.recyclerView.findViewHolderForAdapterPosition(1) != null);
        all.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        TreasureDetailActivity detail = open(TreasureDetailActivity.class, nextStarted());
        waitUntil(() -> detail.round != null && detail.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The header shows the prize, the round and the winning number. User 1's entry has the
        // number one below it and did not win, while user 2's entry matches it and won.
        assertEquals("游戏手柄|第20260102期|中奖号码：10000457", line(detail.header));
        assertEquals("Player One|幸运号码：10000456|未中奖",
                line((RecordLineHolder) detail.recyclerView.findViewHolderForAdapterPosition(0)));
        assertEquals("Player Two|幸运号码：10000457|已中奖",
                line((RecordLineHolder) detail.recyclerView.findViewHolderForAdapterPosition(1)));
    }
}
