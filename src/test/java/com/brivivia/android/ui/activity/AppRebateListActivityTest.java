/*
 * Drives the rebate screens under Robolectric against the test server that ServerTest provides. A
 * navigator call or a click starts an activity, and openNext checks that intent and builds the
 * activity from it. layout gives the window a fixed size so RecyclerView rows exist, and waitUntil
 * holds each step until the asynchronous loads have landed. login saves user "1" before each test
 * and logout clears it afterwards, while the empty-history test switches to user "2". The first
 * test applies for a rebate and follows it through history to detail, and the third resubmits a
 * refused application through the SDK rebate pages.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.SdkRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkRebateMainActivity;
import com.brivivia.sdk.ui.fragment.SdkRebateListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;
import v1.SplashPresenter;

public class AppRebateListActivityTest extends ServerTest {

    /**
     * Saving a user with id "1" before each test lets screens that need a login open straight
     * away; logout saves null so no login leaks into the next test.
     */
    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    @After
    public void logout() {
        UserManager.saveUserInfo(null);
    }

    /**
     * getNextStartedActivity consumes the intent, so each started screen must be read exactly
     * once, or the next call returns a different intent or null. Building the activity from that
     * same intent passes along its extras, and laying it out at once lets callers reach its list
     * rows.
     */
    private static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    /**
     * Without a real measure and layout pass, RecyclerView binds no rows and
     * findViewHolderForAdapterPosition returns null. The exact 1080 by 4000 size is tall enough to
     * hold several rows at once.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /**
     * Records the row count, lays the screen out again so the row at position has a view holder,
     * then clicks its apply button. An applied order leaves the list, so it waits for the count to
     * drop by one (for example 3 to 2) and then checks the success toast.
     */
    private static void apply(FragmentActivity activity, SdkRebateListFragment list, int position) throws Exception {
        int before = list.adapter.getItemCount();
        layout(activity);
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_apply).performClick();
        waitUntil(() -> list.adapter.getItemCount() == before - 1);
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anAppliedRebateShowsInTheHistoryAndOpensInDetail() throws Exception {
        AppNavigator.startRebateApply();
        AppRebateListActivity apply = openNext(AppRebateListActivity.class);
        SdkRebateListFragment list = (SdkRebateListFragment) apply.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Under user 1 the server's list holds three orders with R1001 first, and applying for it
        // leaves two.
        waitUntil(() -> list.adapter.getItemCount() == 3);
        assertEquals("R1001", list.adapter.getItem(0).getOrderNo());
        apply(apply, list, 0);

        // The history then holds two entries with the order just applied for at the top. Its
        // detail shows it as still under review (审核中), so the submit button stays invisible.
        apply.findViewById(R.id.iv_title_history).performClick();
        AppRebateHistoryActivity history = openNext(AppRebateHistoryActivity.class);
        waitUntil(() -> history.adapter.getItemCount() == 2);
        assertEquals("R1001", history.adapter.getItem(0).getOrderNo());
        layout(history);
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        AppRebateApplyDetailActivity detail = openNext(AppRebateApplyDetailActivity.class);
        assertEquals("Sky Saga", text(detail, R.id.tv_game_name));
        assertEquals("10元", text(detail, R.id.tv_amount));
        assertEquals("审核中", text(detail, R.id.tv_status));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void anEmptyHistoryShowsTheServersNotice() throws Exception {
        // User "2" has an empty history. The notice shown on the empty view is the server text
        // loaded by requestGlobalConfig, and trim drops any whitespace around it. The null check
        // covers the time before the empty view exists.
        MakeMoneyActivityTest.logIn("2");
        SplashPresenter.requestGlobalConfig(); // as the splash does
        AppNavigator.startRebateHistory();
        AppRebateHistoryActivity history = openNext(AppRebateHistoryActivity.class);
        waitUntil(() -> history.emptyIntroView != null && history.emptyIntroView.getVisibility() == View.VISIBLE);
        assertEquals("返利申请提交后1-3个工作日内审核，审核通过后发放到游戏内。", history.emptyIntroView.getText().toString().trim());
    }

    @Test
    public void aRefusedApplicationIsSentAgainFromTheGamesRebatePage() throws Exception {
        // User 1's history holds one refused application, whose detail shows the refusal tip and
        // remark. Its submit button leads to SdkRebateMainActivity rather than back to this app's
        // list.
        AppNavigator.startRebateHistory();
        AppRebateHistoryActivity history = openNext(AppRebateHistoryActivity.class);
        waitUntil(() -> history.adapter.getItemCount() == 1);
        layout(history);
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRebateApplyDetailActivity detail = openNext(AppRebateApplyDetailActivity.class);
        assertEquals("角色名与充值角色不符，请核对后重新提交", text(detail, R.id.tv_tip));
        assertEquals("角色名有误", text(detail, R.id.tv_remark));
        detail.findViewById(R.id.btn_submit).performClick();

        SdkRebateMainActivity main = openNext(SdkRebateMainActivity.class);
        SdkRebateListFragment list = main.rebateListFragment;
        // The fragment's adapter stays null until its first load, hence the null check. This
        // game's list has two orders with R1003 at position 1; after applying for it, the SDK
        // history shows it as under review.
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 2);
        assertEquals("R1003", list.adapter.getItem(1).getOrderNo());
        apply(main, list, 1);

        main.findViewById(R.id.btn_history).performClick();
        SdkRebateHistoryActivity sdkHistory = openNext(SdkRebateHistoryActivity.class);
        waitUntil(() -> sdkHistory.adapter.getItemCount() == 1);
        assertEquals("R1003", sdkHistory.adapter.getItem(0).getOrderNo());
        assertEquals("审核中", sdkHistory.adapter.getItem(0).getStatus());
    }
}
