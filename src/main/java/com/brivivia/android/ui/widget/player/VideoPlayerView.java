package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A game's video with its danmu: what may be typed for a danmu (at most getDanmuContentLimit
 * characters) and sending one.
 */
public class VideoPlayerView extends FrameLayout {

    public static final int DANMU_CONTENT_LIMIT = 30;

    private final DanmuController danmuController = new DanmuController();

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
        return new InputFilter[]{new InputFilter.LengthFilter(DANMU_CONTENT_LIMIT)};
    }

    public void setOnDanmuSendListener(DanmuController.OnDanmuSendListener listener) {
        danmuController.setOnDanmuSendListener(listener);
    }

    public void sendDanmu(String content) {
        danmuController.send(content);
    }
}
