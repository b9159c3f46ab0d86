package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a request off the main thread and hands its result back on the main thread.
 */
public class RequestExecutor {

    public interface Task<T> {
        T run();
    }

    public interface Callback<T> {
        void onResult(T data);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void execute(Task<T> task, Callback<T> callback) {
        EXECUTOR.execute(() -> {
            T data = task.run();
            MAIN.post(() -> callback.onResult(data));
        });
    }
}
