package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.UserManager;
import net.UrlEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Runs each test against a fresh server stand-in that the app's URL setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // each test starts on fresh preferences, as a fresh install would
        app.core.SettingPreferences.instance = null;
        app.core.UserPreferences.instance = null;
        // logged out (the app's start read the last test's preferences)
        UserManager.saveUserInfo(null);
        // and none of an earlier test's red dots, update dialog, download tasks or WiFi watch
        app.core.RedDotManager.instance = null;
        app.core.UpdateManager.instance = null;
        java.lang.reflect.Field tasks = download.DownloadRepository.class.getDeclaredField("TASKS");
        tasks.setAccessible(true);
        ((java.util.Map<?, ?>) tasks.get(null)).clear();
        java.lang.reflect.Field watching = download.DownloadHelper.class.getDeclaredField("watchingWifi");
        watching.setAccessible(true);
        watching.set(null, false);
        // and none of the start-up config an earlier test's pages loaded
        java.lang.reflect.Field global = com.brivivia.sdk.common.core.SdkGlobalConfig.class.getDeclaredField("sGlobalConfig");
        global.setAccessible(true);
        global.set(null, null);
        for (java.lang.reflect.Field setting : config.AppConfig.class.getFields()) {
            setting.set(null, setting.getType() == int.class ? (Object) 0 : null);
        }
        for (java.lang.reflect.Field text : constants.AppConstants.class.getFields()) {
            if (text.getType() == String.class) {
                text.set(null, null);
            }
        }
        // and with no in-app broadcast receivers left by earlier tests' screens
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // and FileProvider forgets the files folder of the first test (each test has its own)
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = StandInServer.start();
        System.setProperty(UrlEnvironment.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    /**
     * The next test starts logged out, and with the main looper run: the app's click debouncer
     * re-enables itself through a post that a reset looper would drop, and late request answers
     * land while their screens' test still runs.
     */
    @After
    public void logOut() throws Exception {
        UserManager.clearLoginInfo();
        // the requests still under way answer their screens now, not in the next test's start-up
        java.lang.reflect.Field executor = task.RequestExecutor.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) executor.get(null);
        for (int round = 0; round < 2; round++) {
            long end = System.currentTimeMillis() + 5000;
            while (requests.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        System.clearProperty(UrlEnvironment.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Sets a number in an object of the stand-in's store (a path like "start.global_config"), as the server's side would change it. */
    protected void setStoreNumber(String path, String key, long value) {
        com.google.gson.JsonObject object = server.store;
        for (String name : path.split("\\.")) {
            object = object.getAsJsonObject(name);
        }
        object.addProperty(key, value);
    }

    /** A picture in the phone's gallery, as a gallery app hands it: a content address the app's ContentResolver reads. */
    public static android.net.Uri galleryPicture(String name, byte... bytes) {
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/" + name);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        return uri;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
        // what the main thread was handed meanwhile (a toast, a screen's start) runs before the test reads it
        shadowOf(Looper.getMainLooper()).idle();
    }
}
