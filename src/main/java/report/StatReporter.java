package report;

import com.brivivia.sdk.common.entity.AppInfo;

import log.Logger;

/**
 * Reports download events of games to the app's log of events.
 */
public class StatReporter {

    /** A download the app started by itself; reason: why, on page, reached from source. */
    public static void reportAutoDownload(AppInfo app, String reason, String page, String source) {
        Logger.debug("StatReporter", "auto download " + app.getAppId() + " " + reason + " on " + page + " from " + source);
    }
}
