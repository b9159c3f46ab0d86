/*
 * Shows image and video message search results as two row kinds: date divider rows, marked by an
 * element type of -10000, and thumbnail rows for image or video messages. getItemViewType picks
 * the kind for each position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it in, preferring the image URL and falling back to the video snapshot
 * path. Tapping a thumbnail calls openImageVideoScan, which wraps the SDK message in an image or
 * video bean and starts the full-screen scan activity from the application context.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSearchImageDateBinding;
import com.brivivia.android.databinding.AppItemSearchImagePhotoBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 搜索 图片、视频消息 适配器
 */
public class SearchImageVideoMsgAdapter extends BaseRecyclerAdapter<IMMessageInfo, RecyclerView.ViewHolder> {

    // 关键字
    public String keyword;
    /**
     * Shared by every adapter instance and used only for divider rows; it renders a millisecond
     * timestamp as year-month-day in the device's default time zone, so 0 shows as 1970-01-01
     * under UTC.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public SearchImageVideoMsgAdapter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is not treated as a divider and falls through to the thumbnail view type.
        IMMessageInfo messageInfo = getDataList().get(position);
        if (messageInfo != null && messageInfo.getElemType() == -10000) {
            // The same -10000 serves as both the element-type marker and the view type, so
            // onCreateViewHolder must test for exactly this value.
            return -10000; // 分割日期item
        } else {
            return 1; // 图片或视频item
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMMessageInfo messageInfo = getItem(position);
        if (holder instanceof DateHolder) {
            // Divider rows only need the timestamp, which is handed to Date as milliseconds.
            DateHolder.getBinding((DateHolder) holder).tvDate.setText(dateFormat.format(new Date(messageInfo.getTimestamp())));
        } else if (holder instanceof PhotoHolder) {
            PhotoHolder PhotoHolder = (PhotoHolder) holder;

            IMMessageInfo.IMImageMsgInfo imageMsgInfo = messageInfo.getImageMsgContent();
            String url = "";
            if (imageMsgInfo != null) {
                url = imageMsgInfo.getImgUrl();
            }
            IMMessageInfo.IMVideoMsgInfo videoMsgInfo = messageInfo.getVideoMsgContent();
            // The image URL wins; the video snapshot path is used only when the image URL is null
            // or empty, as for a video message that carries no image content.
            if (TextUtils.isEmpty(url) && videoMsgInfo != null) {
                url = videoMsgInfo.getSnapshotPath();
            }
            // Loading through the application context ties the request to the app's lifecycle
            // rather than the hosting screen's; the same default icon covers both loading and
            // failure, and centerCrop fills the view.
            RequestBuilder<?> builder = Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(url)
                    .placeholder(R.drawable.ppx_img_default_icon)
                    .error(R.drawable.ppx_img_default_icon)
                    .centerCrop();
            // Glide replaces any pending request on this ImageView, so a recycled row does not end
            // up showing an earlier message's picture.
            builder.into(PhotoHolder.getBinding(PhotoHolder).ivImage);
            // The duration overlay needs both a video element type and video content; every other
            // case hides it explicitly, because a recycled row may still show it from an earlier
            // video.
            if (messageInfo.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO && videoMsgInfo != null) {
                PhotoHolder.getBinding(PhotoHolder).layoutVideo.setVisibility(View.VISIBLE);
                String time = DateTimeUtil.formatSecondsTo00(videoMsgInfo.getDuration());
                PhotoHolder.getBinding(PhotoHolder).tvDuration.setText(time);
            } else {
                PhotoHolder.getBinding(PhotoHolder).layoutVideo.setVisibility(View.GONE);
            }

            // The listener is set again on each bind so that it captures this position's message
            // rather than the one a recycled row last held.
            PhotoHolder.getBinding(PhotoHolder).ivImage.setOnClickListener(v -> openImageVideoScan(messageInfo, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must mirror getItemViewType: only -10000 yields a divider holder, and every other type
        // yields a thumbnail holder.
        if (viewType == -10000) {
            return new DateHolder(AppItemSearchImageDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new PhotoHolder(AppItemSearchImagePhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Opens the full-screen viewer for one message. Only image and video element types build a
     * bean, and any other type returns without starting anything. The SDK message must be a
     * V2TIMMessage, or the cast throws ClassCastException.
     */
    public static void openImageVideoScan(IMMessageInfo messageInfo, View view) {
        TUIMessageBean messageBean; // 打开图片或视频
        V2TIMMessage v2TIMMessage = (V2TIMMessage) messageInfo.getSdkMessage();
        if (messageInfo.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            messageBean = new ImageMessageBean();
        } else if (messageInfo.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            messageBean = new VideoMessageBean();
        } else {
            return;
        }
        // The bean carries the SDK message itself to the viewer.
        messageBean.setV2TIMMessage(v2TIMMessage);
        Intent intentAlbum = new Intent(ServiceInitializer.getAppContext(), ImageVideoScanActivity.class);
        // Android requires this flag when an activity is started from a non-activity context such
        // as the application context.
        intentAlbum.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAlbum.putExtra("open_message_scan", messageBean);
        intentAlbum.putExtra("forward_mode", false);
        ServiceInitializer.getAppContext().startActivity(intentAlbum);
    }

    /**
     * Thumbnail row holder; it keeps the generated binding so that binding a row reaches the
     * image, the video overlay and the duration views without lookups.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {

        public static AppItemSearchImagePhotoBinding getBinding(PhotoHolder holder) {
            return holder.binding;
        }

        public AppItemSearchImagePhotoBinding binding;

        public PhotoHolder(AppItemSearchImagePhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Divider row holder; its binding exposes the date text view.
     */
    public class DateHolder extends RecyclerView.ViewHolder {

        public static AppItemSearchImageDateBinding getBinding(DateHolder holder) {
            return holder.binding;
        }

        public AppItemSearchImageDateBinding binding;

        public DateHolder(AppItemSearchImageDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
