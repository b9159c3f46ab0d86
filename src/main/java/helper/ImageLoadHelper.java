package helper;

import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import log.Logger;

/**
 * Pauses a page's image loading while its list is dragged or the page is away, and resumes it
 * when the list rests or the page comes back; the page's moving parts stop and start with it.
 */
public class ImageLoadHelper {

    /** The page's moving parts (carousels, scrolling lines). */
    public interface Callback {
        void startAutoScroll();

        void stopAutoScroll();
    }

    private Callback callback;
    private final String tag;

    public ImageLoadHelper(Callback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public void resume() {
        if (callback == null) {
            return;
        }
        Logger.debug(tag, "resume image loading");
        Glide.with(BaseApplication.getAppContext()).resumeRequests();
        callback.startAutoScroll();
    }

    public void pause() {
        if (callback == null) {
            return;
        }
        Logger.debug(tag, "pause image loading");
        Glide.with(BaseApplication.getAppContext()).pauseRequests();
        callback.stopAutoScroll();
    }

    /** The page is gone: nothing is resumed or paused any more. */
    public void release() {
        callback = null;
    }
}
