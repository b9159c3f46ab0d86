package app.core;

import android.os.Handler;
import android.os.Looper;

import account.UserManager;

/**
 * Holds a task that needs a login, such as opening human service, and runs it once the user has
 * logged in.
 */
public class PendingRunnableHelper {

    private static final PendingRunnableHelper INSTANCE = new PendingRunnableHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable pendingTask;

    public static PendingRunnableHelper getInstance() {
        return INSTANCE;
    }

    public void setPendingTask(Runnable task) {
        pendingTask = task;
    }

    /** After a login: runs the held task on the main thread, once. */
    public void scheduleRun() {
        Runnable task = pendingTask;
        if (task != null && UserManager.isLoggedIn()) {
            pendingTask = null;
            main.post(task);
        }
    }
}
