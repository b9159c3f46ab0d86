package com.brivivia.android.ui.widget.player;

import android.text.TextUtils;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * The danmu (comments flying over a video) of one game's video: sending one to the server (api
 * 10921, videoid, appid, content) and telling the listener how it went.
 */
public class DanmuController {

    public static final int API_SEND_DANMU = 10921;

    public interface OnDanmuSendListener {
        void onSendResult(boolean success);
    }

    private String videoId;
    private String appId;
    private OnDanmuSendListener listener;

    public void setDanmuInfo(String videoId, String appId) {
        this.videoId = videoId;
        this.appId = appId;
    }

    /** Danmu can be sent once the video is known. */
    public boolean isEnabled() {
        return !TextUtils.isEmpty(videoId);
    }

    public void setOnDanmuSendListener(OnDanmuSendListener listener) {
        this.listener = listener;
    }

    public void send(String content) {
        RequestExecutor.execute(() -> new ApiRequest(API_SEND_DANMU).addParam("videoid", videoId)
                .addParam("appid", appId).addParam("content", content).send(), request -> {
            if (listener != null) {
                listener.onSendResult(request.isSuccess());
            }
        });
    }
}
