/*
 * Runs the app for inspection rather than checking it, and has no assertions. It builds the
 * activity named by the package's launch Intent while the test server runs. It then advances the
 * main looper through 50 rounds of 100 ms of looper time, with 20 ms of real sleep between rounds.
 * Finally it prints that activity's class, the visible non-empty texts in its window and those of
 * the latest dialog if it is showing.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): launches the manifest's launcher activity with the server
 * stand-in running, lets the app run for a few seconds, and prints the activity showing, its
 * dialog if any, and their visible texts.
 */
public class StartApp extends ServerTest {

    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        // idleFor moves the looper clock on, so delayed posts fire: 50 rounds × 100 ms give 5 s of
        // app time. The real sleeps let request threads answer.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and whatever is showing then is printed.
                break;
            }
        }
        // This is always the launcher activity built above, even if it started another screen
        // meanwhile.
        System.out.println("Showing: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launcher) {
        try {
            // The component's class is loaded by name, and a missing class fails the run with an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that isn't visible is skipped together with all of its children. Texts are
        // printed depth-first in child order, each indented by two spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
