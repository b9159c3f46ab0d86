package loading;

import app.core.ProgressDialogManager;

/**
 * The loading HUD shown while a page's data loads.
 */
public class LoadingHelper {

    public static void hide() {
        ProgressDialogManager.getInstance().dismiss();
    }

    /** Whether the loading HUD is showing. */
    public static boolean isLoading() {
        ProgressDialogManager manager = ProgressDialogManager.getInstance();
        return manager.dialog != null && manager.dialog.isShowing();
    }
}
