package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An activity's page as its "activity_info" describes it (nothing in the app opens it yet). */
@RunWith(RobolectricTestRunner.class)
public class AppActivityWebActivityTest {

    private static AppActivityWebActivity open(String activityJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivityWebActivity.class)
                .putExtra("activity_info", activityJson);
        return Robolectric.buildActivity(AppActivityWebActivity.class, intent).setup().get();
    }

    @Test
    public void anOpenActivitysButtonOpensItsLinkAndAComingOneWaits() {
        AppActivityWebActivity open = open("{\"status\":2,\"button_text\":\"去参与\",\"link_url\":\"example.com/race\"}");
        assertEquals("去参与", open.binding.btnActivity.getText().toString());
        open.binding.btnActivity.performClick();
        assertEquals("https://example.com/race", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        AppActivityWebActivity coming = open("{\"status\":1,\"button_text\":\"未开始\"}");
        assertFalse(coming.binding.btnActivity.isEnabled());
    }
}
