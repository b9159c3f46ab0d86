package install;

import com.brivivia.framework.base.BaseApplication;

/**
 * Which game the system installer was opened for, until it is installed. The installing itself
 * comes with the downloads (they call install); this build only asks isInstalling.
 */
public class InstallManager {

    private static final InstallManager INSTANCE = new InstallManager();
    private String installingPackage;

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    /** The installer was opened for this game and it is not installed yet. */
    public boolean isInstalling(String packageName) {
        return packageName != null && packageName.equals(installingPackage)
                && BaseApplication.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName) == null;
    }
}
