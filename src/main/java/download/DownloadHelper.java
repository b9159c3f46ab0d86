/*
 * The task's state field and a per-start token in RUNS together let callers stop workers. start
 * stores a fresh token and hands the work to a pool thread. Before each write, the worker checks
 * that the state is still downloading and that its token is still the latest. If either check
 * fails, it quits and leaves the partial file. stop and delete only change the state, so a running
 * worker notices at its next chunk. Every run fetches the whole file from byte zero and overwrites
 * it. A completed run posts onFinished to the main thread, which picks between the WiFi
 * notification and auto-install.
 */
package download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.SettingPreferences;
import app.core.WifiAutoDownloadPrefs;
import install.InstallManager;
import util.AppUtils;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * Fetches game packages from their download URL into the app's files, one task per file hash,
 * reporting progress through DownloadRepository. With "only on WiFi" set and no WiFi, a task
 * waits (paused, marked in WifiAutoDownloadPrefs) and starts by itself once WiFi is back; such a
 * task ends with a notification whose tap installs it (WifiDownloadFinishReceiver). Other tasks
 * go to the installer when done if auto-install is set.
 */
public class DownloadHelper {

    /**
     * At most three transfers run at once. Further started tasks wait in the pool's queue while
     * already marked as downloading.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final String CHANNEL = "download";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Set once and never cleared, so the network callback is registered at most once per process.
     */
    private static boolean watchingWifi;
    /** The latest run started for each task; older workers of the task stop writing. */
    private static final Map<DownloadTask, Object> RUNS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Whether the downloads hold a task for this package file. */
    public static boolean isTaskExists(String fileHash) {
        // A null hash gives false without querying the repository.
        return fileHash != null && DownloadRepository.getTask(fileHash) != null;
    }

    /** Adds the game's package to the downloads and starts it (or queues it for WiFi). */
    public static void addTask(AppInfo app) {
        // Tasks are keyed by file hash, so apps sharing a hash share one task and one file.
        DownloadTask task = DownloadRepository.getTask(app.getFileHash());
        if (task == null) {
            File dir = new File(BaseApplication.getAppContext().getFilesDir(), "downloads");
            dir.mkdirs();
            // For a hash "ab12" the file is <filesDir>/downloads/ab12.apk.
            task = new DownloadTask(app, new File(dir, app.getFileHash() + ".apk").getAbsolutePath());
            DownloadRepository.put(task);
        } else if (task.state == DownloadTask.STATE_DOWNLOADING || task.state == DownloadTask.STATE_FINISHED) {
            return;
        }
        // This is checked on every add, so a paused task re-added while off WiFi is queued again
        // rather than started.
        if (SettingPreferences.getInstance().isOnlyWifiDownload() && !NetworkUtils.isWifi()) {
            WifiAutoDownloadPrefs.getInstance().setAutoDownload(app.getAppId(), true);
            // The paused state together with the app's flag is exactly what resumeWifiTasks looks
            // for.
            task.state = DownloadTask.STATE_PAUSED;
            DownloadRepository.notifyChanged(task);
            watchWifi();
            ToastUtils.show("已加入下载队列，连接WiFi后自动下载");
            return;
        }
        start(task);
    }

    private static void start(DownloadTask task) {
        // Each start makes a new token. A worker from an earlier start of this task then fails its
        // RUNS check and stops.
        Object run = new Object();
        // The token is stored under the task's lock so it cannot land in the middle of a worker's
        // check-and-write block.
        synchronized (task) {
            RUNS.put(task, run);
        }
        // The state is set before the job is queued so that the worker's first check passes. A
        // stop arriving before the worker runs makes it quit at its first chunk.
        task.state = DownloadTask.STATE_DOWNLOADING;
        DownloadRepository.notifyChanged(task);
        EXECUTOR.execute(() -> fetch(task, run));
    }

    private static void fetch(DownloadTask task, Object run) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(task.getDownloadUrl()).openConnection();
            // This is -1 when the server sends no length. fileSize then keeps its earlier value,
            // and progress may read 0 until the download finishes.
            long length = conn.getContentLengthLong();
            if (length > 0) {
                task.fileSize = length;
            }
            // The count restarts because the FileOutputStream below truncates the file and
            // rewrites it from byte zero.
            task.readSize = 0;
            long since = System.currentTimeMillis();
            long readSince = 0;
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(task.getFilePath())) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    synchronized (task) {
                        // A pause, a delete or a newer start is seen here. Returning skips the
                        // finish steps, and try-with-resources still closes both streams.
                        if (task.state != DownloadTask.STATE_DOWNLOADING || RUNS.get(task) != run) {
                            return;
                        }
                        out.write(buf, 0, n);
                        task.readSize += n;
                    }
                    readSince += n;
                    long now = System.currentTimeMillis();
                    // Speed is recomputed at most every 200 ms, and the last value holds in
                    // between. For example, 102400 bytes in 250 ms gives 102400*1000/250/1024 =
                    // 400 KB/s.
                    if (now - since >= 200) {
                        task.progressInfo.speed = (int) (readSince * 1000 / (now - since) / 1024);
                        since = now;
                        readSince = 0;
                    }
                    // Listeners hear of every chunk of up to 16 KB, not only when the speed
                    // changes.
                    DownloadRepository.notifyChanged(task);
                }
            }
            // This is checked again because the stream can end normally after a newer start has
            // taken the task over.
            if (RUNS.get(task) != run) {
                return;
            }
            // fileSize becomes the bytes actually read, so progress shows 100 even when the header
            // gave no length or a different one.
            task.fileSize = task.readSize;
            task.progressInfo.speed = 0;
            task.progressInfo.downloadTime = System.currentTimeMillis();
            task.state = DownloadTask.STATE_FINISHED;
            DownloadRepository.notifyChanged(task);
            MAIN.post(() -> onFinished(task));
        } catch (Exception e) {
            // Only the current run marks the failure, so an exception in a superseded worker
            // leaves the newer run's state alone.
            if (RUNS.get(task) == run) {
                task.state = DownloadTask.STATE_FAILED;
                DownloadRepository.notifyChanged(task);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void onFinished(DownloadTask task) {
        WifiAutoDownloadPrefs prefs = WifiAutoDownloadPrefs.getInstance();
        // Tasks queued for WiFi get the notification instead of auto-install. Their flag is
        // cleared, so a later download of the same app follows the normal path.
        if (prefs.isAutoDownload(task.getAppId())) {
            prefs.removeAutoDownload(task.getAppId());
            notifyFinished(task);
        } else if (SettingPreferences.getInstance().isAutoInstall()) {
            InstallManager.getInstance().install(task.getFilePath());
        }
    }

    /** A notification whose tap hands the finished package to WifiDownloadFinishReceiver. */
    private static void notifyFinished(DownloadTask task) {
        Context context = BaseApplication.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, com.brivivia.android.service.WifiDownloadFinishReceiver.class)
                .putExtra("fileKey", task.getFileHash())
                .putExtra("appId", task.getAppId())
                .putExtra("appName", task.getAppName());
        // The request code and the notification id both come from the hash, so each package has
        // its own entry. A repeat finish replaces that entry, and FLAG_UPDATE_CURRENT refreshes
        // its extras.
        PendingIntent tap = PendingIntent.getBroadcast(context, task.getFileHash().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(task.getFileHash().hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(task.getAppName())
                .setContentText("WiFi下已下载完成，点击安装")
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /** Starts the tasks waiting for WiFi once the phone is on WiFi. */
    private static synchronized void watchWifi() {
        // The synchronized method together with the flag lets concurrent adds register only one
        // callback.
        if (watchingWifi) {
            return;
        }
        watchingWifi = true;
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Any default network triggers this. resumeWifiTasks checks for WiFi itself, so
                // mobile data starts nothing.
                resumeWifiTasks();
            }
        });
    }

    static void resumeWifiTasks() {
        if (!NetworkUtils.isWifi()) {
            return;
        }
        for (DownloadTask task : DownloadRepository.getAll()) {
            // Both conditions are needed. A task paused by the user has no flag and stays paused,
            // and a flagged task that failed is not retried here.
            if (task.state == DownloadTask.STATE_PAUSED && WifiAutoDownloadPrefs.getInstance().isAutoDownload(task.getAppId())) {
                start(task);
            }
        }
    }

    /** Goes on with a paused or failed task. */
    public static void resume(String fileHash) {
        DownloadTask task = DownloadRepository.getTask(fileHash);
        // Running or finished tasks are ignored.
        if (task != null && (task.state == DownloadTask.STATE_PAUSED || task.state == DownloadTask.STATE_FAILED)) {
            start(task);
        }
    }

    /** Pauses the task. */
    public static void stop(String fileHash) {
        DownloadTask task = DownloadRepository.getTask(fileHash);
        // Only the state changes. The worker stops at its next chunk, the partial file stays, and
        // a later resume fetches from byte zero.
        if (task != null && task.state == DownloadTask.STATE_DOWNLOADING) {
            task.state = DownloadTask.STATE_PAUSED;
            DownloadRepository.notifyChanged(task);
        }
    }

    /** Drops the task and its file, so the game can be fetched anew. */
    public static void reset(String fileHash) {
        DownloadTask task = DownloadRepository.getTask(fileHash);
        if (task != null) {
            delete(task, true);
        }
    }

    public static void delete(DownloadTask task, boolean deleteFile) {
        // Setting paused before removal makes a running worker quit at its next chunk.
        task.state = DownloadTask.STATE_PAUSED;
        DownloadRepository.remove(task.getFileHash());
        if (deleteFile) {
            new File(task.getFilePath()).delete();
        }
    }

    public static String getApkPath(DownloadTask task) {
        return task == null ? null : task.getFilePath();
    }

    /** A file path from a path or a file:// URI. */
    public static String toFilePath(String path) {
        return path != null && path.startsWith("file://") ? path.substring(7) : path;
    }

    /** 0 to 100. */
    public static int getProgress(DownloadTask task) {
        // This is integer math: 5000000 of 20000000 bytes gives 25. The result is capped at 100,
        // and an unknown size gives 0.
        return task == null || task.fileSize <= 0 ? 0 : (int) Math.min(100, task.readSize * 100 / task.fileSize);
    }

    /** The percentage with one decimal, "42.5". */
    public static String getProgressPercent(DownloadTask task) {
        // Unlike getProgress, this needs a non-null task.
        return task.fileSize <= 0 ? "0.0" : String.format(Locale.US, "%.1f", Math.min(100.0, task.readSize * 100.0 / task.fileSize));
    }

    /** "1.5MB/20.0MB". */
    public static String getFileSizeText(DownloadTask task) {
        // For example, 1572864 of 20971520 bytes gives "1.5MB/20.0MB".
        return String.format(Locale.US, "%.1fMB/%.1fMB", task.readSize / 1048576.0, task.fileSize / 1048576.0);
    }

    /** "256KB/s". */
    public static String getSpeedText(DownloadTask task) {
        // This shows the speed fetch last stored, which is 0 once the task has finished.
        return task.getProgressInfo().getSpeed() + "KB/s";
    }

    public static boolean isDownloaded(String fileHash) {
        DownloadTask task = DownloadRepository.getTask(fileHash);
        return task != null && task.state == DownloadTask.STATE_FINISHED;
    }

    /** Fetched, its file still there, and the game not installed. */
    public static boolean isReadyToInstall(String fileHash) {
        DownloadTask task = DownloadRepository.getTask(fileHash);
        // isDownloaded is false for a missing task, so task is only dereferenced when it exists.
        return isDownloaded(fileHash) && new File(task.getFilePath()).exists()
                && !AppUtils.isAppInstalled(task.getPackageName());
    }

    public interface OnStartListener {
        void onStart();
    }

    /**
     * Adds the package to the downloads (as addTask), then tells the listener. source names the
     * page that started the download; the download does not use it.
     */
    public static void startDownload(AppInfo app, String source, OnStartListener listener) {
        // The listener is told right after addTask, even when the task was only queued for WiFi or
        // was already running.
        addTask(app);
        if (listener != null) {
            listener.onStart();
        }
    }
}
