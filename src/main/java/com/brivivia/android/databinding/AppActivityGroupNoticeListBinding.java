/*
 * Gives typed access to the group notice list layout, whose single required child is the included
 * title bar. bind finds that view, wraps it in its own binding, and passes it with the root to the
 * private constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_group_notice_list. The root must be a LinearLayout that holds layout_title_bar.
 */
public final class AppActivityGroupNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nested title bar binding; the layout's other views are reachable only through getRoot.
   */
  @NonNull
  public final AppViewTitleBarBinding titleBar;

  private AppActivityGroupNoticeListBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView after
   * inflation.
   */
  @NonNull
  public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_group_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      // The only lookup in this binding, so a missing title bar is the one case reported through
      // the label.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // AppViewTitleBarBinding.bind is called outside any handling here, so whatever it throws
      // passes straight to the caller.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new AppActivityGroupNoticeListBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
