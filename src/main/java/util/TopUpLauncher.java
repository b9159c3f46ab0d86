package util;

import app.core.AppNavigator;

/**
 * Opens the app's pages from the SDK's.
 */
public class TopUpLauncher {

    public static void openCustomerService() {
        AppNavigator.startServiceCenter("SDK");
    }

    public static void launchBindPhone() {
        AppNavigator.openBindPhone();
    }

    public static void launchLogin() {
        AppNavigator.openLogin();
    }
}
