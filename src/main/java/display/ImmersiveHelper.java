package display;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lays a screen under a see-through status bar.
 */
public class ImmersiveHelper {

    /** The screen runs under a see-through status bar; lightBar: dark icons on it. */
    public static void setImmersive(Activity activity, Boolean lightBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (Boolean.TRUE.equals(lightBar) ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    /** Dark status-bar icons (light mode) or light ones, the bar itself unchanged. */
    public static void setLightMode(Activity activity, Boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(Boolean.TRUE.equals(light) ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
