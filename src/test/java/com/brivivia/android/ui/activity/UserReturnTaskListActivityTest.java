/*
 * Checks the return-task page for two logged-in users: user 1 claims a reward and then a task,
 * while user 2's loads fail and are retried up to a limit. Each test logs in through the helper
 * from MakeMoneyActivityTest and opens the page through the navigator's started intent. The user
 * is cleared afterwards so the saved login does not leak into later tests.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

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

public class UserReturnTaskListActivityTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    private UserReturnTaskListActivity open(String user) {
        MakeMoneyActivityTest.logIn(user);
        AppNavigator.openReturnTask();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UserReturnTaskListActivity.class, intent).setup().get();
    }

    /**
     * Returns the task button of the row at that position. findViewHolderForAdapterPosition gives
     * null for a row not yet laid out, so callers wait for the row first.
     */
    private static Button button(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_task);
    }

    @Test
    public void aReturningUserClaimsTheRewardAndADoneTask() throws Exception {
        UserReturnTaskListActivity a = open("1");
        // Waiting on the holder at position 1 as well as the count makes sure both task rows are
        // bound before any button is looked up.
        waitUntil(() -> a.tasksAdapter.getItemCount() == 2 && a.mRvTasks.findViewHolderForAdapterPosition(1) != null);
        button(a.mRvRewards, 0).performClick();
        // The claimed reward must leave the rewards list empty before the toast is read.
        waitUntil(() -> a.rewardsAdapter.getItemCount() == 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        button(a.mRvTasks, 0).performClick();
        // The claimed task's status must change to 2 before the points toast is checked.
        waitUntil(() -> a.tasksAdapter.getItem(0).getStatus() == 2);
        assertEquals("领取成功，获得20积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailingLoadIsRetriedAFewTimesThenShownAsFailed() throws Exception {
        UserReturnTaskListActivity a = open("2");
        waitUntil(() -> a.failedRetries == 1);
        // Each round advances the main looper's clock by 3 seconds to fire delayed work, sleeps
        // briefly so background calls can answer, then runs what they posted back. Six rounds give
        // the retries room to reach MAX_RETRIES + 1 failures.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitUntil(() -> a.failedRetries == UserReturnTaskListActivity.MAX_RETRIES + 1);
        // Ten more idle seconds show that no further attempt is counted once the limit is reached,
        // and the scroll view stays invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(UserReturnTaskListActivity.MAX_RETRIES + 1, a.failedRetries);
        assertEquals(View.INVISIBLE, a.mViewScroll.getVisibility());
    }
}
