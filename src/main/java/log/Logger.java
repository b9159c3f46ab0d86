/*
 * Passes messages to Android's Log at debug or info level; String.valueOf turns a null message
 * into the text "null".
 */
package log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {

    private static final String TAG = "App";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
