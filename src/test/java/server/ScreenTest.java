package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

/**
 * A ServerTest that opens screens and may log a user in; after each test the screens are
 * destroyed (so they stop hearing in-app broadcasts), the user logged out, and the main looper
 * run (so the app's click debouncer takes clicks again).
 */
public abstract class ScreenTest extends ServerTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public static void login(String userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.saveUserInfo(user);
    }

    /** The Intent the app last started a screen with. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        UserManager.saveUserInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
