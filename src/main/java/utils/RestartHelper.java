package utils;

import android.content.Context;

import java.io.File;

/**
 * The data prepared at one start for the next (kept in files under the app's cache dir).
 */
public class RestartHelper {

    private final File dir;

    private RestartHelper(Context context) {
        dir = new File(context.getCacheDir(), "restart_cache");
    }

    public static RestartHelper with(Context context) {
        return new RestartHelper(context);
    }

    /** Drops all prepared data, so the next start loads afresh. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
