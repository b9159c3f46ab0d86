/*
 * Reaches the debug screen the way a user does, by long-pressing the settings icon on the mine
 * page twice. It then checks the defaults: the online server is selected and no user is logged in.
 * Choosing the test server sets the URL environment type to 2 and shows a toast asking the user to
 * reopen the app.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.UrlEnvironment;
import server.ServerTest;

public class DebugActivityTest extends ServerTest {

    @Test
    public void twoLongPressesOpenItAndItSwitchesTheServer() {
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        mine.binding.ivSetting.performLongClick();
        mine.binding.ivSetting.performLongClick();
        // The second long press starts the debug screen; the test takes its intent from the
        // application's record of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertTrue(activity.mRbtnUrlOnline.isChecked());
        assertEquals("未登录", activity.mTvUserInfo.getText().toString());

        click(activity.mRbtnUrlTest);
        assertEquals(2, UrlEnvironment.getType());
        assertEquals("已切换环境，即将关闭，请重新打开App", ShadowToast.getTextOfLatestToast());
    }
}
