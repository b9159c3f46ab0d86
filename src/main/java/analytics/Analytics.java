/*
 * Counts named app events through MobclickAgent, using the application context so callers need no
 * Context of their own.
 */
package analytics;

import log.Logger;
import com.brivivia.framework.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The app's event counting, through the analytics SDK.
 */
public class Analytics {

    public static void logEvent(String eventId) {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), eventId);
    }

    /**
     * Records the same kind of event with string attributes attached.
     */
    public static void logEventWithParams(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), eventId, params);
    }}
