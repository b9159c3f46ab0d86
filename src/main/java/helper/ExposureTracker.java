package helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import log.Logger;

/**
 * Reports which items of a game's page the user has seen (each once per showing of the page) to
 * the app's log of events.
 */
public class ExposureTracker {

    private static final Map<String, ExposureTracker> TRACKERS = new HashMap<>();

    private final String appId;
    private final Set<Object> reported = new HashSet<>();

    private ExposureTracker(String appId) {
        this.appId = appId;
    }

    /** The tracker of a game's page (of no game while app is null). */
    public static synchronized ExposureTracker of(AppInfo app) {
        String id = app != null ? app.getAppId() : "";
        ExposureTracker tracker = TRACKERS.get(id);
        if (tracker == null) {
            tracker = new ExposureTracker(id);
            TRACKERS.put(id, tracker);
        }
        return tracker;
    }

    /** The page was shown again: its items count as not seen. */
    public void reset() {
        reported.clear();
    }

    /** Reports items as seen, those not reported yet. */
    public void reportShown(List<?> items) {
        for (Object item : items) {
            if (item != null && reported.add(item)) {
                Logger.debug("ExposureTracker", "shown on " + appId + ": " + item);
            }
        }
    }

    /** Reports the items of list shown in rv while rv itself is on screen inside root. */
    public void checkVisible(View root, RecyclerView rv, List<?> items) {
        if (items == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        Rect rect = new Rect();
        if (!rv.getGlobalVisibleRect(rect) || !root.isShown()) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int first = Math.max(0, lm.findFirstVisibleItemPosition());
        int last = Math.min(items.size() - 1, lm.findLastVisibleItemPosition());
        if (last >= first) {
            reportShown(items.subList(first, last + 1));
        }
    }

    /** Reports a view as seen when it is shown. */
    public void track(View view, boolean visible) {
        if (visible && view != null) {
            reportShown(java.util.Collections.singletonList(view.getId()));
        }
    }
}
