package preload;

import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import log.Logger;

/**
 * Holds a list page's loading back while it moves or is away: pictures and videos wait while the
 * list is dragged or the page paused, and scrolling lines stop while dragged.
 */
public class Preloader {

    /** The page's videos and scrolling lines. */
    public interface Listener {
        void resumeVideo();

        void pauseVideo();

        void startScrollText();

        void stopScrollText();
    }

    private Listener listener;
    private final String tag;

    public Preloader(Listener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /** Pictures load and the video plays again. */
    public void resume() {
        if (listener != null) {
            Logger.debug(tag, "resume loading");
            Glide.with(BaseApplication.getAppContext()).resumeRequests();
            listener.resumeVideo();
        }
    }

    /** The list came to rest: its lines scroll again. */
    public void resumeOnIdle() {
        if (listener != null) {
            listener.startScrollText();
        }
    }

    /** Pictures wait and the video pauses. */
    public void pause() {
        if (listener != null) {
            Logger.debug(tag, "pause loading");
            Glide.with(BaseApplication.getAppContext()).pauseRequests();
            listener.pauseVideo();
        }
    }

    /** The list is dragged: its lines stop. */
    public void pauseOnDrag() {
        if (listener != null) {
            listener.stopScrollText();
        }
    }

    public void release() {
        listener = null;
    }
}
