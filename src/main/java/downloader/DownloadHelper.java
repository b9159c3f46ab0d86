package downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads games' packages through the system's download manager, one task per package file
 * (by its hash).
 */
public class DownloadHelper {

    public interface OnStartListener {
        void onStart();
    }

    /** file hash -> the download manager's id. */
    private static final Map<String, Long> TASKS = new HashMap<>();

    public static synchronized boolean isTaskExists(String fileHash) {
        return fileHash != null && TASKS.containsKey(fileHash);
    }

    /**
     * Starts downloading the game's package (once per file); source: what started it; silent:
     * no notification while it runs.
     */
    public static synchronized void startDownload(AppInfo app, String source, boolean silent, OnStartListener listener) {
        if (app == null || TextUtils.isEmpty(app.getDownloadUrl()) || isTaskExists(app.getFileHash())) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app.getDownloadUrl()))
                .setTitle(app.getAppName())
                .setNotificationVisibility(silent ? DownloadManager.Request.VISIBILITY_HIDDEN
                        : DownloadManager.Request.VISIBILITY_VISIBLE);
        DownloadManager manager = (DownloadManager) BaseApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        TASKS.put(app.getFileHash(), manager.enqueue(request));
        if (listener != null) {
            listener.onStart();
        }
    }
}
