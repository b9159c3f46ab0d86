/*
 * Opens SdkRecycleSubAccountActivity as a saved user. User "1" has one recyclable alt account,
 * a101. User "2" has none, so the empty view shows, and a tap on it starts
 * RecycleAltAccountActivity exactly once.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import account.UserManager;
import server.ServerTest;

public class SdkRecycleSubAccountActivityTest extends ServerTest {

    /**
     * The user is saved before the activity is built, so its start-up requests go out for that id.
     */
    private SdkRecycleSubAccountActivity open(String userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.saveUserInfo(user);
        return Robolectric.buildActivity(SdkRecycleSubAccountActivity.class).setup().get();
    }

    @Test
    public void listsTheHostGamesAltAccountsThatCanBeRecycled() throws Exception {
        SdkRecycleSubAccountActivity page = open("1");
        waitUntil(() -> page.adapter.getItemCount() == 1);
        assertEquals("a101", page.adapter.getItem(0).getAltId());
    }

    @Test
    public void aTapOnTheEmptyViewOpensTheAppsRecyclePageOnce() throws Exception {
        SdkRecycleSubAccountActivity page = open("2");
        View empty = page.findViewById(R.id.tv_empty_link);
        // The link's grandparent becomes visible only once the empty list has loaded, so the click
        // waits for it.
        waitUntil(() -> ((View) empty.getParent().getParent()).getVisibility() == View.VISIBLE);
        ((View) empty.getParent()).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("com.brivivia.android.ui.activity.RecycleAltAccountActivity", app.getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call consumes one recorded start, so null here proves the
        // tap started just one screen.
        assertNull(app.getNextStartedActivity());
    }
}
