/*
 * Keeps this process's download tasks in one table keyed by file hash and passes every change on
 * to registered listeners. Package code calls put, remove and notifyChanged, and each of them
 * posts its notice to the main looper, so listeners run on the main thread after the change has
 * happened. The class lock guards the table, and the copy-on-write list lets listeners register
 * while a notice is being delivered.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download tasks of this run, by file hash, newest last; listeners hear, on the main thread,
 * each task's progress and state and each change of the list.
 */
public class DownloadRepository {

    public interface Listener {
        /** A task moved on: state is its state now. */
        void onTaskChanged(DownloadTask task, int state);

        /** A task was added or removed. */
        void onListChanged();
    }

    /**
     * Insertion order makes getAll return tasks oldest first; putting an existing hash again
     * replaces the task but keeps its first position.
     */
    private static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();
    /**
     * Copy-on-write lets a listener unregister itself inside a callback without a
     * ConcurrentModificationException.
     */
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized DownloadTask getTask(String fileHash) {
        return fileHash == null ? null : TASKS.get(fileHash);
    }

    public static synchronized List<DownloadTask> getAll() {
        // The copy is taken under the lock, so callers can iterate it while other threads put or
        // remove tasks.
        return new ArrayList<>(TASKS.values());
    }

    public static boolean isDownloading(String fileHash) {
        DownloadTask task = getTask(fileHash);
        // state is volatile, so this read outside the lock sees the latest written value.
        return task != null && task.state == DownloadTask.STATE_DOWNLOADING;
    }

    public static boolean isPaused(String fileHash) {
        DownloadTask task = getTask(fileHash);
        return task != null && task.state == DownloadTask.STATE_PAUSED;
    }

    static void put(DownloadTask task) {
        synchronized (DownloadRepository.class) {
            TASKS.put(task.getFileHash(), task);
        }
        // The listener list is read when the runnable runs on the main thread, not when the notice
        // is posted.
        MAIN.post(() -> {
            for (Listener l : LISTENERS) {
                l.onListChanged();
            }
        });
    }

    static void remove(String fileHash) {
        synchronized (DownloadRepository.class) {
            TASKS.remove(fileHash);
        }
        MAIN.post(() -> {
            for (Listener l : LISTENERS) {
                l.onListChanged();
            }
        });
    }

    static void notifyChanged(DownloadTask task) {
        // The state is captured now, so each notice carries the state at call time. A move to 3
        // and then to 4 delivers 3 and then 4, even if the task has already changed again.
        int state = task.state;
        MAIN.post(() -> {
            for (Listener l : LISTENERS) {
                l.onTaskChanged(task, state);
            }
        });
    }

    public static void register(Listener listener) {
        // There is no duplicate check, so registering twice delivers each notice twice.
        LISTENERS.add(listener);
    }

    public static void unregister(Listener listener) {
        LISTENERS.remove(listener);
    }
}
