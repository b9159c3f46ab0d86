/*
 * Exercises the splash screen's start-up routing. On a first start, the global config arrives, a
 * privacy dialog asks for agreement, and agreeing starts GuideActivity. A config failure starts
 * NetworkErrorActivity for a result, and its return makes the splash fetch again. A splash
 * destroyed during its timed wait starts nothing. A later start goes to MainActivity with the
 * launch Uri's jump data, or to MockActivity when the cached config asks for it. The helpers move
 * the main looper's clock forward while they wait, so the 1.5 s delay elapses. The @Before hook
 * resets the privacy agreement kept in PayConfig.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserPreferences;
import utils.RestartHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import common.PayConfig;
import homedata.HomeCache;
import server.ScreenTest;
import server.StandInServer;

public class SplashActivityTest extends ScreenTest {

    private static Intent launcher() {
        // The package's launch intent makes the splash start the way a launcher tap would start
        // it.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Runs the main looper with its clock (the splash waits 1.5 s) until the condition holds. */
    static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(() -> {
            // Each poll moves the looper clock 100 ms forward and runs what falls due, so delayed
            // posts such as the 1.5 s wait fire while the condition is rechecked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The privacy dialog the splash shows once its config has come. */
    private static Dialog privacyDialog() throws InterruptedException {
        advanceUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Returns the latest dialog, but only once it is showing.
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextScreen() throws InterruptedException {
        // peek leaves the intent queued, so nextStarted can take it afterwards.
        advanceUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** A fresh install has agreed to nothing (the settings object outlives one test). */
    @Before
    public void notAgreed() {
        PayConfig.getInstance().setPrivacyAgreed(false);
        PayConfig.getInstance().setPrivacyVersion(0);
    }

    @Test
    public void firstStartFetchesConfigAsksPrivacyThenShowsTheGuide() throws Exception {
        SplashActivity a = open(SplashActivity.class, launcher());
        Dialog dialog = privacyDialog();
        // Once the dialog shows, the config reply has already set privacy code 1 and filled the
        // home cache with four bottom-bar entries.
        assertEquals(1, SdkGlobalConfig.getInstance().getPrivacyCode());
        assertEquals(4, HomeCache.bottomBarInfos.size());

        // Agreeing stores the agreement with version 1, the privacy code, finishes the splash and
        // moves on to the guide.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PayConfig.getInstance().isPrivacyAgreed());
        assertEquals(1, PayConfig.getInstance().getPrivacyVersion());
        assertTrue(a.isFinishing());
    }

    @Test
    public void configFailureOpensNetworkErrorAndItsOkFetchesAgain() throws Exception {
        // The working config handler is built here but registered on 802 only after the failure,
        // so that only the retry succeeds.
        StandInServer.Handler config = params -> JsonParser.parseString("{\"privacy_code\":1}");
        server.register(802, params -> {
            throw new StandInServer.ApiError(500, "down");
        });
        SplashActivity a = open(SplashActivity.class, launcher());
        advanceUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // The failed fetch starts an activity for a result with request code 1.
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);

        server.register(802, config);
        // Handing back RESULT_OK as if from NetworkErrorActivity makes the splash fetch again, and
        // this time the privacy dialog shows.
        shadowOf(a).receiveResult(new Intent(a, NetworkErrorActivity.class), Activity.RESULT_OK, null);
        privacyDialog();
    }

    @Test
    public void aSplashClosedWhileItWaitsOpensNothingAfter() throws Exception {
        server.register(802, params -> {
            throw new StandInServer.ApiError(500, "down");
        });
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // the reply has come: the 1.5 s wait is scheduled
        waitUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= SystemClock.uptimeMillis() + 1400);
        // Destroys the splash before that wait fires, then moves the clock 2 s so the delayed task
        // runs against a finished activity.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Even with the config failing, no NetworkErrorActivity has been started for a result.
        assertNull(shadowOf(splash.get()).getNextStartedActivityForResult());
    }

    @Test
    public void laterStartRoutesToMainWithTheUriJumpOrToTheReviewShell() throws Exception {
        // With privacy agreed at version 1 and resetFirstLaunch called, this start skips the
        // dialog and the guide and goes straight to MainActivity.
        PayConfig.getInstance().setPrivacyAgreed(true);
        PayConfig.getInstance().setPrivacyVersion(1);
        UserPreferences.getInstance().resetFirstLaunch();
        // The jumpdata query value arrives URL-encoded and reaches MainActivity decoded in the
        // jumpAfterLogin extra.
        Intent intent = launcher().setData(Uri.parse("app://open?jumpdata=%7B%22type%22%3A1%7D"));
        open(SplashActivity.class, intent);
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("{\"type\":1}", main.getStringExtra("jumpAfterLogin"));

        // the kept config asks for the review shell, and this channel package has not passed it
        RestartHelper.getCache(RuntimeEnvironment.getApplication()).put("KEY_SDK_GLOBAL_CONFIG",
                "{\"privacy_code\":1,\"other_config\":{\"show_privacy_flag\":1}}");
        open(SplashActivity.class, launcher());
        assertEquals(MockActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
