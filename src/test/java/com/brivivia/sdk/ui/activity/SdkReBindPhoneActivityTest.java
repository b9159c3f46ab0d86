/*
 * Logs in player1, whose phone is 13800000001, and asks for a code to that phone. It then tries a
 * new number that is already bound, which is refused with a toast, and a free number instead. Both
 * codes are read from the server's SMS record and submitted. The account's phone must then be the
 * new one. click and logIn come from RegisterActivityTest.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static com.brivivia.android.ui.activity.RegisterActivityTest.logIn;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import account.UserManager;
import server.AccountApis;
import server.ServerTest;

public class SdkReBindPhoneActivityTest extends ServerTest {

    @Test
    public void theCodesOfBothPhonesMoveTheAccountToTheNewOne() throws Exception {
        logIn("player1", "secret1");
        SdkReBindPhoneActivity page = Robolectric.buildActivity(SdkReBindPhoneActivity.class).setup().get();
        assertEquals("原手机号：13800000001", page.tvOldPhone.getText().toString());
        click(page.btnGetOldCode);
        page.etNewPhone.setText("13800000002");
        click(page.btnGetNewCode);
        // the old phone's code answer may come after this refusal
        waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("该手机号已绑定其他账号"));
        page.etNewPhone.setText("13900000009");
        click(page.btnGetNewCode);
        // The two code requests can answer in either order, so both sent codes are awaited before
        // they are read.
        waitUntil(() -> AccountApis.smsCodeSentTo(server, "13800000001") != null
                && AccountApis.smsCodeSentTo(server, "13900000009") != null);
        page.etOldCode.setText(AccountApis.smsCodeSentTo(server, "13800000001"));
        page.etNewCode.setText(AccountApis.smsCodeSentTo(server, "13900000009"));
        click(page.btnSubmit);
        // The screen finishes once the server accepts both codes.
        waitUntil(page::isFinishing);
        assertEquals("13900000009", UserManager.getPhone());
    }
}
