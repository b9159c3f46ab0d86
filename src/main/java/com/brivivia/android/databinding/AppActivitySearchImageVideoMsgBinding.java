/*
 * Binds app_activity_search_image_video_msg, a LinearLayout root, to an included title bar and a
 * FrameLayout. Either inflate overload finishes in bind, which locates layout_title_bar, wraps it
 * with AppViewTitleBarBinding, then locates layout_frame. It returns a binding when both are found
 * and otherwise throws a NullPointerException with the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_search_image_video_msg. The root must be a LinearLayout that holds layout_title_bar, layout_frame.
 */
public final class AppActivitySearchImageVideoMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewTitleBarBinding titleBar;

  @NonNull
  public final FrameLayout layoutFrame;

  /**
   * Private, reached only from bind once both children are known to exist.
   */
  private AppActivitySearchImageVideoMsgBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar, @NonNull FrameLayout layoutFrame) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutFrame = layoutFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater; addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_search_image_video_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Binding the include runs before layout_frame is searched, so a failure inside the title
      // bar is thrown first, from AppViewTitleBarBinding.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      return new AppActivitySearchImageVideoMsgBinding((LinearLayout) rootView, titleBar, layoutFrame);
    }
    // Only a break reaches here; id still holds the failed lookup's id, for example
    // R.id.layout_frame when only the frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
