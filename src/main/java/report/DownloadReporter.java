/*
 * Sends a download-start event to ActionTracker with the game's id and name, followed by from,
 * pageSource and referer in that order.
 */
package report;

import com.brivivia.sdk.common.entity.AppInfo;

import tracking.ActionTracker;

/**
 * Records where downloads are started from.
 */
public class DownloadReporter {

    public static void reportStart(AppInfo appInfo, String from, String pageSource, String referer) {
        ActionTracker.onEvent("ACTION_DOWNLOAD_START", appInfo.getAppId(), appInfo.getAppName(), from, pageSource, referer);
    }
}
