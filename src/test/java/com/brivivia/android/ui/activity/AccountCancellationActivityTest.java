/*
 * Walks account cancellation through the real screens against the test server. It goes from
 * account security into the cancellation activity, through its apply, tip, verify and result
 * fragments and a confirm dialog, and ends in MainActivity, logged out. It then checks the server:
 * verifying the cancelled account fails, and a newly registered account gets a different id. A
 * second test shows an account holding coins stopped at the first step by a dialog, still logged
 * in.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import api.ApiRequest;
import app.core.AppNavigator;
import cancellation.AccountCancellationPresenter;
import dialog.ConfirmDialog;
import server.ServerTest;

public class AccountCancellationActivityTest extends ServerTest {

    /**
     * Robolectric's getNextStartedActivity takes the intent out of its queue, so each call
     * consumes one started intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Goes in as a user would, through AppNavigator and a click on the cancellation row, so each
     * activity gets the intent that the app itself built.
     */
    private static AccountCancellationActivity openFromAccountSecurity() {
        AppNavigator.openAccountSecurity();
        AccountSettingActivity security = Robolectric.buildActivity(AccountSettingActivity.class, nextStarted()).setup().get();
        click(security.mLayoutCancellation);
        return Robolectric.buildActivity(AccountCancellationActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void walksItsStepsAndTheAccountIsGone() throws Exception {
        HomeMineNewFragmentTest.logIn("2");
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // Waiting for the nickname ensures the mine tab has loaded the server's record before the
        // cancellation starts.
        waitUntil(() -> "Player Two".contentEquals(mine.binding.tvNickname.getText()));
        AccountCancellationActivity activity = openFromAccountSecurity();
        // Each btn_next moves one fragment on; the wait confirms the new fragment is resumed
        // before the next click.
        click(activity.findViewById(R.id.btn_next));
        waitUntil(() -> activity.tipFragment.isResumed());
        click(activity.findViewById(R.id.btn_next));
        waitUntil(() -> activity.verifyFragment.isResumed());
        // the account's bound phone proves it is the user's
        ((EditText) activity.findViewById(R.id.et_input)).setText("13800000002");
        click(activity.findViewById(R.id.btn_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("注销账号确认", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // Confirming sends the cancellation; the result fragment appears only after the server
        // accepts it.
        click(confirm.findViewById(R.id.btn_confirm));
        waitUntil(() -> activity.resultFragment.isResumed());
        assertEquals("账号已注销，感谢您的使用", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        // The last btn_next closes the flow, logs the user out and starts MainActivity.
        click(activity.findViewById(R.id.btn_next));
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.isLoggedIn());
        assertEquals("com.brivivia.android.ui.activity.MainActivity", nextStarted().getComponent().getClassName());
        // the mine tab shows no one logged in
        assertEquals(android.view.View.VISIBLE, mine.binding.alphaButtonLogin.getVisibility());

        // Logs in as "2" again to send a verify request for the cancelled account's user name.
        HomeMineNewFragmentTest.logIn("2");
        ApiRequest again = new ApiRequest(AccountCancellationPresenter.API_VERIFY).addParam("isphone", 0).addParam("data", "player2").send();
        assertEquals("账号不存在", again.getMessage());
        // a new account gets an id of its own, not the cancelled one's
        UserManager.saveUserInfo(null);
        ApiRequest fresh = new ApiRequest(702).addParam("username", "fresh1").addParam("password", "pass1234").send();
        // The expected id differs from the cancelled account's "2", so the cancelled id is not
        // reused.
        assertEquals("10", com.brivivia.sdk.common.user.UserInfo.parseGson(fresh.getData()).getUserId());
    }

    @Test
    public void anAccountWithCoinsIsRefusedAtTheFirstStep() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        AccountCancellationActivity activity = openFromAccountSecurity();
        click(activity.findViewById(R.id.btn_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("账号内还有未使用的金币或点券，暂不能注销", message.getText().toString());
        // The apply fragment is still resumed, so the refusal kept the flow at its first step.
        assertTrue(activity.applyFragment.isResumed());
        assertTrue(UserManager.isLoggedIn());
    }
}
