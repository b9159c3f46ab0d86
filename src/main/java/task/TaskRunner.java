package task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a piece of work on the main thread after what is queued there now.
 */
public class TaskRunner {

    public interface Callback extends Runnable {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
