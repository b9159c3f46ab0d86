/*
 * Stacks a VideoView, a cover ImageView and a DrawView danmu layer, so the cover and the bullet
 * comments draw over the video. Every instance registers itself in a static list of weak
 * references. start calls pauseAll over that list before playing, so only this player keeps
 * playing. setVideoURI runs only when the URL differs from loadedUrl, so a paused video resumes
 * rather than reloads. The danmu members hand sending on to a DanmuController and give the text
 * limit as an InputFilter.
 */
package com.brivivia.android.ui.widget.player;

import android.text.InputFilter;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import surface.DrawView;

/**
 * A game video: its picture until it plays, the video, and the bullet-comment layer over it. Only
 * one video plays at a time; pauseAll stops whichever does.
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Weak references let players be garbage collected without unregistering, and pauseAll prunes
     * the cleared ones. The list is guarded by its own lock.
     */
    private static final List<WeakReference<VideoPlayerView>> PLAYERS = new ArrayList<>();

    private final VideoView videoView;
    private final ImageView thumbView;
    private final DrawView danmuView;
    private String url;
    /**
     * This is the URL last given to the VideoView. Null forces a reload on the next start.
     */
    private String loadedUrl;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // A video that failed loads again on the next start.
        videoView.setOnErrorListener((mp, what, extra) -> {
            // Returning false leaves the error unhandled here, so VideoView goes on with its own
            // error handling.
            loadedUrl = null;
            return false;
        });
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        danmuView = new DrawView(context);
        // The order of addView is the drawing order: later children draw on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(danmuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    /** The video to play and the picture shown until it does. */
    public void setUp(String url, String thumbUrl) {
        this.url = url;
        // setUp always forces a reload, even for the same URL, and shows the cover again.
        loadedUrl = null;
        thumbView.setVisibility(VISIBLE);
        Glide.with(thumbView).load(thumbUrl).placeholder(R.drawable.app_img_default_icon).into(thumbView);
    }

    /** Plays this video, pausing any other. */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This also pauses this player if it is playing; it is started again below.
        pauseAll();
        thumbView.setVisibility(GONE);
        // When the URL is already loaded, setVideoURI is skipped, so start resumes from the paused
        // position.
        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
    }

    public void pause() {
        // The check makes pausing an idle player do nothing.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public String getUrl() {
        return url;
    }

    /** Shows and moves the bullet comments, or hides them. */
    public void setDanmuOpen(boolean open) {
        danmuView.setOpen(open);
    }

    public void addDanmu(String text) {
        danmuView.addDanmu(text);
    }

    public DrawView getDanmuView() {
        return danmuView;
    }

    public static void pauseAll() {
        synchronized (PLAYERS) {
            // The loop walks backwards, so removing a cleared reference doesn't shift the indices
            // still to visit.
            for (int i = PLAYERS.size() - 1; i >= 0; i--) {
                VideoPlayerView player = PLAYERS.get(i).get();
                if (player == null) {
                    PLAYERS.remove(i);
                } else {
                    player.pause();
                }
            }
        }
    }

    /**
     * This is the maximum danmu length in chars for getDanmuContentFilter. For example, typing 31
     * characters keeps only the first 30.
     */
    public static final int DANMU_CONTENT_LIMIT = 30;

    private final DanmuController danmuController = new DanmuController();

    public void setDanmuInfo(String videoId, String appId) {
        danmuController.setDanmuInfo(videoId, appId);
    }

    public boolean isDanmuEnabled() {
        return danmuController.isEnabled();
    }

    public int getDanmuContentLimit() {
        return DANMU_CONTENT_LIMIT;
    }

    public InputFilter[] getDanmuContentFilter() {
        // A new array is made on each call; the LengthFilter caps the edited text at
        // DANMU_CONTENT_LIMIT chars.
        return new InputFilter[]{new InputFilter.LengthFilter(DANMU_CONTENT_LIMIT)};
    }

    public void setOnDanmuSendListener(DanmuController.OnDanmuSendListener listener) {
        danmuController.setOnDanmuSendListener(listener);
    }

    public void sendDanmu(String content) {
        // DanmuController does the sending and reports the result to the listener set with
        // setOnDanmuSendListener.
        danmuController.send(content);
    }
}
