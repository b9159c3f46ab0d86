/*
 * Tests the task list screen opened through AppNavigator.openTask, with users logged in by
 * MakeMoneyActivityTest.logIn and logged out after each test. User 1's daily list claims a
 * finished task, then completes a second one through its page and claims it once the list has
 * reloaded. User 2's sign-in on the welfare page makes the daily sign-in task claimable, and a
 * type 3 list rejects a claim for an unfinished task. button returns a row's task button, which
 * exists only once that row is laid out.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.brivivia.android.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class MakeMoneyTaskListActivityTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    private static Button button(MakeMoneyTaskListActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so callers wait for
        // the holder before using this.
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_task);
    }

    @Test
    public void dailyTasksShowAndADoneTasksPointsAreClaimed() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        // Type 2 opens the daily list, titled 每日任务, with three rows.
        AppNavigator.openTask(2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MakeMoneyTaskListActivity a = Robolectric.buildActivity(MakeMoneyTaskListActivity.class, intent).setup().get();
        waitUntil(() -> a.adapter.getItemCount() == 3 && a.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("每日任务", a.titleView.getText().toString());
        assertEquals("我的积分：120", a.integralText.getText().toString());
        assertEquals("领取", button(a, 0).getText().toString());

        button(a, 0).performClick();
        // 125 is 120 plus the 5 points of row 0.
        waitUntil(() -> "我的积分：125".equals(a.integralText.getText().toString()));
        assertEquals("领取成功，获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", button(a, 0).getText().toString());

        // A task to do leads to its page; its tip tells the server 5 s later, the list reloads 3 s after.
        assertEquals("去完成", button(a, 1).getText().toString());
        // This row starts the task's page, MakeMoneyActivity here, while the list stays open and
        // waits for the task's tip.
        button(a, 1).performClick();
        assertEquals(MakeMoneyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first 5 s let the tip report the task to the server behind a progress dialog, and
        // the next 3 s let the list reload with row 1 claimable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> !a.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> "领取".equals(button(a, 1).getText().toString()));
        button(a, 1).performClick();
        // Row 1 is worth 10 points, taking the total from 125 to 135.
        waitUntil(() -> "我的积分：135".equals(a.integralText.getText().toString()));
    }

    @Test
    public void signingInDoesTheDailySignInTask() throws Exception {
        MakeMoneyActivityTest.logIn("2");
        AppNavigator.startSignActivity("福利中心");
        MakeMoneyActivity page = Robolectric.buildActivity(MakeMoneyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> page.signInFragment.dayAdapter.getItemCount() == 7);
        page.signInFragment.binding.btnSign.performClick();
        waitUntil(() -> "已签到".equals(page.signInFragment.binding.btnSign.getText().toString()));

        AppNavigator.openTask(2);
        MakeMoneyTaskListActivity a = Robolectric.buildActivity(MakeMoneyTaskListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The list opens only after the sign-in shows 已签到, so it loads with the sign-in row
        // already claimable.
        waitUntil(() -> a.adapter.getItemCount() == 3 && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("每日签到", a.adapter.getItem(0).getTitle());
        assertEquals("领取", button(a, 0).getText().toString());
    }

    @Test
    public void aTaskNotDoneGivesNoPoints() throws Exception {
        MakeMoneyActivityTest.logIn("2");
        MakeMoneyTaskListActivity a = Robolectric.buildActivity(MakeMoneyTaskListActivity.class,
                new Intent().putExtra("INTENT_KEY_TYPE", 3)).setup().get();
        waitUntil(() -> a.adapter.getItemCount() == 1);
        // claimReward is called on the presenter for row 0 without using its button, so the
        // server's refusal is what is tested, and the points stay at 0.
        a.presenter.claimReward(0, a.adapter.getItem(0));
        waitUntil(() -> "任务还未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我的积分：0", a.integralText.getText().toString());
    }
}
