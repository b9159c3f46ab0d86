package stats;

import com.brivivia.sdk.common.entity.AppInfo;

import log.Logger;

/**
 * Records the downloads started and from where in the app's log.
 */
public class DownloadTracker {

    public static void onDownload(AppInfo app, String from, String prePage, String page) {
        Logger.debug("DownloadTracker", "download " + (app != null ? app.getAppId() : null) + " by " + from + " on " + page + " from " + prePage);
    }
}
