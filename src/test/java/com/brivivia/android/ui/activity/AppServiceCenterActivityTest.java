/*
 * Tests the service center screen against the test server: the contact fields, the FAQ page, the
 * human-service row that waits for a login, and the VIP row. openNext here builds the next started
 * activity from its own intent without a layout pass. The chat tests read Unicorn.openedTitle as
 * the title of the last chat opened, and reset it to null first so a value left by an earlier test
 * cannot satisfy the check.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import app.core.AppNavigator;
import app.core.PendingRunnableHelper;
import server.ServerTest;

public class AppServiceCenterActivityTest extends ServerTest {

    private static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServiceContactsAndTheFaq() throws Exception {
        // Clearing the cached service info makes the screen load its contacts anew. The wait ends
        // once the WeChat field has text, and the other contact fields are checked after that.
        SdkGlobalConfig.getInstance().setServiceInfo(null);
        AppNavigator.startServiceCenter("申请返利");
        AppServiceCenterActivity center = openNext(AppServiceCenterActivity.class);
        waitUntil(() -> text(center, R.id.tv_wechat).length() > 0);
        assertEquals("bv_service", text(center, R.id.tv_wechat));
        assertEquals("800100200", text(center, R.id.tv_rebate_qq));
        assertEquals("400-100-2000", text(center, R.id.tv_service_phone));
        assertEquals("123456789", text(center, R.id.tv_player_qqgroup));
        assertEquals(View.GONE, center.findViewById(R.id.layout_game).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_menu).getVisibility());

        // The FAQ row opens the FAQ list, which loads three entries with the rebate question
        // first.
        center.findViewById(R.id.layout_faq).performClick();
        AppServiceqFaqActivity faq = openNext(AppServiceqFaqActivity.class);
        waitUntil(() -> faq.adapter.getItemCount() == 3);
        FaqInfo first = faq.adapter.getItem(0);
        assertEquals("如何申请返利？", first.getQuestion());
    }

    @Test
    public void humanServiceWaitsForTheLoginAndThenOpensTheChat() throws Exception {
        // While logged out, a click on human service starts the phone login page and opens no
        // chat. Once a user is saved, scheduleRun runs the action left pending, and idling the
        // main looper lets its posted work open the chat. The last line logs out again because
        // this class has no teardown.
        UserManager.saveUserInfo(null);
        Unicorn.openedTitle = null;
        AppNavigator.startServiceCenter("");
        AppServiceCenterActivity center = openNext(AppServiceCenterActivity.class);
        waitUntil(() -> center.findViewById(R.id.layout_human_service).getVisibility() == View.VISIBLE);
        center.findViewById(R.id.layout_human_service).performClick();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, Unicorn.openedTitle);

        UserManager.saveUserInfo(new UserInfo());
        PendingRunnableHelper.getInstance().scheduleRun();
        shadowOf(center.getMainLooper()).idle();
        assertEquals("在线人工客服", Unicorn.openedTitle);
        UserManager.saveUserInfo(null);
    }

    @Test
    public void theVipServiceRowOpensTheChat() throws Exception {
        // The config's vip_service_config_info name becomes the row's title, and the row opens a
        // chat with the same title as human service.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(new Gson().fromJson("{\"vip_service_config_info\":{\"name\":\"VIP专属客服\"}}", OtherConfigInfo.class));
        Unicorn.openedTitle = null;
        AppNavigator.startServiceCenter("");
        AppServiceCenterActivity center = openNext(AppServiceCenterActivity.class);
        assertEquals("VIP专属客服", text(center, R.id.tv_vip_customer_title));
        center.findViewById(R.id.layout_vip_customer).performClick();
        assertEquals("在线人工客服", Unicorn.openedTitle);
    }
}
