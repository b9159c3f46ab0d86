/*
 * Gives typed fields for an image cell: an image, a video container and a duration text. inflate
 * sends the new root to bind, which checks iv_image, layout_video and tv_duration in turn and
 * throws on the first absent one. getRoot returns the FrameLayout that bind was given.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_item_search_image_photo. The root must be a FrameLayout that holds iv_image, layout_video, tv_duration.
 */
public final class AppItemSearchImagePhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Found under layout_video; tv_duration is searched from the root, so it may sit inside this
   * container or outside it.
   */
  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView tvDuration;

  private AppItemSearchImagePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull LinearLayout layoutVideo, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutVideo = layoutVideo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through the addView below keeps a single attach step,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_item_search_image_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchImagePhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    // If layout_video is absent, iv_image has already been found, but the break drops it and id
    // names layout_video in the message.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new AppItemSearchImagePhotoBinding((FrameLayout) rootView, ivImage, layoutVideo, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
