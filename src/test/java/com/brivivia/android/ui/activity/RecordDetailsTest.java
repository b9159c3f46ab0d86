package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivivia.android.ui.adapter.RecordLineHolder;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;

import org.junit.Test;

import java.time.Duration;

import app.core.AppNavigator;
import server.ScreenTest;
import v1.TreasureRecordTab;

/** A trial task's and a treasure round's pages, opened from the user's lists. */
public class RecordDetailsTest extends ScreenTest {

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
        assertEquals("Star Forge|创建角色并升到10级|02:00:00", line(detail.header));
        assertEquals(3, detail.adapter.getItemCount());
        assertEquals("创建角色", detail.adapter.getItem(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("01:59:57", detail.header.value.getText().toString());
    }

    @Test
    public void aTreasureRoundShowsItsEntriesAndItsResult() throws Exception {
        login("1");
        AppNavigator.openTreasureRecord(TreasureRecordTab.ALL);
        MyTreasureRecordActivity records = open(MyTreasureRecordActivity.class, nextStarted());
        MyTreasureRecordFragment all = (MyTreasureRecordFragment) records.mFragments.get(0);
        waitUntil(() -> all.adapter != null && all.adapter.getItemCount() == 3 && all.recyclerView.findViewHolderForAdapterPosition(1) != null);
        all.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        TreasureDetailActivity detail = open(TreasureDetailActivity.class, nextStarted());
        waitUntil(() -> detail.round != null && detail.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("游戏手柄|第20260102期|中奖号码：10000457", line(detail.header));
        assertEquals("Player One|幸运号码：10000456|未中奖",
                line((RecordLineHolder) detail.recyclerView.findViewHolderForAdapterPosition(0)));
        assertEquals("Player Two|幸运号码：10000457|已中奖",
                line((RecordLineHolder) detail.recyclerView.findViewHolderForAdapterPosition(1)));
    }
}
