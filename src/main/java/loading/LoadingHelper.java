package loading;

import app.core.ProgressDialogManager;

/**
 * The loading HUD shown while a page's data loads.
 */
public class LoadingHelper {

    public static void hide() {
        ProgressDialogManager.getInstance().dismiss();
    }
}
