/*
 * Runs the young-mode cycle for one logged-in user. The main page starts closed, and the open page
 * rejects two differing passwords but accepts matching ones, setting the user's young-mode state
 * to 1. The close page then rejects a wrong password and accepts the right one, and the main page
 * reads closed again. Each screen is built from the intent the previous click started, read
 * through next(); click and logIn come from RegisterActivityTest.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static com.brivivia.android.ui.activity.RegisterActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import server.ServerTest;

public class YoungModeActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the next intent recorded by the Robolectric shadow application, so each call returns a
     * later launch, or null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensWithAPasswordAndClosesOnlyWithIt() throws Exception {
        logIn("player1", "secret1");
        YoungModeMainActivity main = Robolectric.buildActivity(YoungModeMainActivity.class).setup().get();
        assertEquals("青少年模式未开启", main.mTvState.getText().toString());

        click(main.mBtnOpen);
        YoungModeOpenActivity open = Robolectric.buildActivity(YoungModeOpenActivity.class, next()).setup().get();
        open.mEtPwd1.setText("1234");
        // 1243 differs from 1234, so the mismatch toast must appear and nothing is saved.
        open.mEtPwd2.setText("1243");
        click(open.mBtnOpen);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        open.mEtPwd2.setText("1234");
        click(open.mBtnOpen);
        waitUntil(() -> UserManager.getUserInfo().getYoungModState() == 1);
        // The success dialog must be confirmed before the open page counts as finishing.
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.btn_confirm));
        assertTrue(open.isFinishing());
        waitUntil(() -> "青少年模式已开启".equals(main.mTvState.getText().toString()));
        assertEquals(View.GONE, main.mBtnOpen.getVisibility());

        click(main.mBtnClose);
        YoungModeCloseActivity close = Robolectric.buildActivity(YoungModeCloseActivity.class, next()).setup().get();
        // 4321 is not the password set above, so the wrong-password toast appears and the state
        // must stay 1.
        close.mEtPwd.setText("4321");
        click(close.mBtnClose);
        waitUntil(() -> "青少年模式密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, UserManager.getUserInfo().getYoungModState());
        close.mEtPwd.setText("1234");
        click(close.mBtnClose);
        waitUntil(close::isFinishing);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // The existing main page shows the closed text again without being rebuilt.
        waitUntil(() -> "青少年模式未开启".equals(main.mTvState.getText().toString()));
    }
}
