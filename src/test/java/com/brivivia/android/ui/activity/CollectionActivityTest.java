/*
 * Drives the event-reporting activity with different key_event extras and uses isFinishing to see
 * whether it ended at once. A second app start right after the first ends immediately, while an
 * event of another kind is still taken.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * Builds, creates and resumes a fresh activity for each call, so every report is a separate
     * launch.
     */
    private static CollectionActivity report(String event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("key_event", event);
        return Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
    }

    @Test
    public void anAppStartIsReportedAtMostOnceInFiveMinutes() {
        assertFalse(report("event_app_start").isFinishing());
        assertTrue(report("event_app_start").isFinishing());
        assertFalse(report("event_login").isFinishing());
    }
}
