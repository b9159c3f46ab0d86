package floating;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import tracking.ActionTracker;

/**
 * The home page's floating banner: shown on the recommend page, out of the way while a finger
 * scrolls the page, and the page it floats on, for reports.
 */
public class FloatManager {

    private static View banner;
    private static boolean shown = true;

    /** A new main page: no banner yet. */
    public static void init() {
        banner = null;
        shown = true;
    }

    /** The banner's holder and the float inside it. */
    public static void attachBanner(ViewBinding holder, View floatView) {
        banner = holder.getRoot();
        banner.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void show() {
        shown = true;
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    public static void hide() {
        shown = false;
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /** A move hides the banner until the finger lifts. */
    public static void onTouch(MotionEvent event) {
        if (banner == null || !shown) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            banner.setVisibility(View.INVISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    /** The page the floats are on now. */
    public static void reportPage(String pageId, String pageParam) {
        ActionTracker.trackPage(pageId + "/" + pageParam);
    }
}
