package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ScreenTest;

public class ExternalEntryActivityTest extends ScreenTest {

    @Test
    public void handsTheUriJumpToSplashOrToTheRunningMainPage() {
        Intent outside = new Intent(RuntimeEnvironment.getApplication(), ExternalEntryActivity.class)
                .setData(Uri.parse("app://open?jumpdata=%7B%22type%22%3A1%7D"));
        MainActivity.appLaunched = false;
        open(ExternalEntryActivity.class, outside);
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(outside.getData(), splash.getData());

        MainActivity.appLaunched = true;
        open(ExternalEntryActivity.class, outside);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The jumpdata query value is URL-encoded in the link; the extra holds it decoded, here
        // {"type":1}.
        assertEquals("{\"type\":1}", main.getStringExtra("jumpAfterLogin"));
        // Resets the static flag so its value does not leak into other tests in the same process.
        MainActivity.appLaunched = false;
    }
}
