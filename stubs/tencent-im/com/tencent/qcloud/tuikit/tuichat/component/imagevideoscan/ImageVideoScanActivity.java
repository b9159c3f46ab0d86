package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Stand-in for the Tencent chat UI kit (no registry serves it): shows an image message's picture,
 * or a video message's snapshot, full screen ("open_message_scan": the message).
 */
public class ImageVideoScanActivity extends Activity {

    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        TUIMessageBean bean = (TUIMessageBean) getIntent().getSerializableExtra("open_message_scan");
        V2TIMMessage m = bean == null ? null : bean.getV2TIMMessage();
        if (m == null) {
            finish();
            return;
        }
        String url = m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO ? m.getSnapshotUrl() : m.getImageUrl();
        imageView.setContentDescription(url);
        Glide.with(this).load(url).into(imageView);
    }
}
