/*
 * Opens three points-related screens as user "1" and checks what each shows. These are the card
 * purchase history, the trial task list whose remaining times count down, and the income ledger
 * fragment after a sign-in request. Each test logs in through MakeMoneyActivityTest.logIn, and
 * logOut clears the user afterwards.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class PointsRecordsTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /**
     * Takes the next started intent, so it must follow the navigator call that started it.
     */
    private static <A extends android.app.Activity> A opened(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theCardPurchasesShow() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        AppNavigator.openApplyRecord();
        BuySaveMoneyHistoryActivity a = opened(BuySaveMoneyHistoryActivity.class);
        waitUntil(() -> a.adapter.getItemCount() == 2);
        assertEquals("月卡", a.adapter.getItem(0).getCardName());
        assertEquals("购买记录", a.titleView.getText().toString());
    }

    @Test
    public void theTrialTasksCountDown() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        AppNavigator.openTrialTask();
        MyTrialTaskListActivity a = opened(MyTrialTaskListActivity.class);
        waitUntil(() -> a.adapter.getItemCount() == 2);
        long before = a.adapter.getItem(0).getRemainTime();
        // Advancing the main looper three seconds should lower the first task's remaining time by
        // exactly 3, so a value of 120 would then read 117.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before - 3, a.adapter.getItem(0).getRemainTime());
        // A task already at zero stays at zero instead of going negative.
        assertEquals(0, a.adapter.getItem(1).getRemainTime());
    }

    @Test
    public void theLedgerShowsWhatASignInGave() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        // The sign-in's code 0 is checked first, so a failed sign-in is not mistaken for an empty
        // ledger.
        api.ApiRequest sign = new api.ApiRequest(11603).send();
        assertEquals(0, sign.getCode());
        // A bare FragmentActivity hosts the fragment, so the ledger is tested without its own
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Argument 0 selects the income list, as the tv_tip text asserted below shows.
        IntegralIncomeOrExpendListFragment f = IntegralIncomeOrExpendListFragment.newInstance(0);
        // commitNow attaches the fragment at once, so its view exists before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitUntil(() -> f.adapter.getItemCount() == 1);
        assertEquals("每日签到", f.adapter.getItem(0).getTitle());
        // The single entry is the sign-in, worth 15 points.
        assertEquals(15, f.adapter.getItem(0).getScore());
        assertEquals("积分收入", ((TextView) f.getView().findViewById(R.id.tv_tip)).getText().toString());
    }
}
