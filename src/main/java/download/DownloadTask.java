package download;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * One game package being fetched, keyed by its file hash: where from, where to, how far it got
 * and its state (STATE_DOWNLOADING, STATE_PAUSED, STATE_FINISHED, STATE_FAILED).
 */
public class DownloadTask {

    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_FAILED = 6;

    /** How fast and how long the fetch ran. */
    public static class ProgressInfo {
        int speed;
        long downloadTime;

        /** KB/s of the last second. */
        public int getSpeed() {
            return speed;
        }

        /** When the package was fetched completely (ms), else 0. */
        public long getDownloadTime() {
            return downloadTime;
        }
    }

    private final String appId;
    private final String appName;
    private final String icon;
    private final String fileHash;
    private final String packageName;
    private final String versionCode;
    private final String downloadUrl;
    private final String filePath;
    volatile long fileSize;
    volatile long readSize;
    volatile int state = STATE_WAITING;
    final ProgressInfo progressInfo = new ProgressInfo();

    DownloadTask(AppInfo app, String filePath) {
        appId = app.getAppId();
        appName = app.getAppName();
        icon = app.getIcon();
        fileHash = app.getFileHash();
        packageName = app.getPackageName();
        versionCode = String.valueOf(app.getVersionCode());
        downloadUrl = app.getDownloadUrl();
        fileSize = app.getSize();
        this.filePath = filePath;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getFileHash() {
        return fileHash;
    }

    /** The task's key, also the tag of its row in the download list. */
    public String getTag() {
        return fileHash;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getReadSize() {
        return readSize;
    }

    public int getState() {
        return state;
    }

    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }
}
