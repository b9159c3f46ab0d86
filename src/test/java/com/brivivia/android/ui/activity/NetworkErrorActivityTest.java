/*
 * Checks the retry button of NetworkErrorActivity. While request 802 fails, a tap shows a toast
 * and the screen stays open. Once 802 answers, the same tap finishes the screen with RESULT_OK.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ScreenTest;

public class NetworkErrorActivityTest extends ScreenTest {

    @Test
    public void retryLeavesWithOkOnlyOnceTheConfigAnswers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkErrorActivity.class)
                .putExtra("NetworkErrorActivity_IN_TYPE", 0);
        // Throwing ApiError with code 500 makes every 802 call fail until the handler is replaced.
        server.register(802, params -> {
            throw new server.StandInServer.ApiError(500, "down");
        });
        NetworkErrorActivity a = open(NetworkErrorActivity.class, intent);

        a.findViewById(R.id.tv_refresh).performClick();
        waitUntil(() -> "网络异常，请切换网络再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // An empty JSON object is enough of an answer for the screen to finish.
        server.register(802, params -> new JsonObject());
        a.findViewById(R.id.tv_refresh).performClick();
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
