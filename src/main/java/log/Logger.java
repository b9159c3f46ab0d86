package log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** A debug line under the app's tag. */
    public static void log(String msg) {
        debug("brivivia", msg);
    }
}
