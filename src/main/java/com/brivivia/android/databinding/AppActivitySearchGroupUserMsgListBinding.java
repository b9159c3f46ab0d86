/*
 * Binds app_activity_search_group_user_msg_list, a LinearLayout root, to an included title bar, a
 * FrameLayout and a RecyclerView. Both inflate overloads end in bind, which finds layout_title_bar
 * and binds it through AppViewTitleBarBinding, then finds layout_state and recycler_view. It
 * builds the instance only when all three are there; a missing one ends in a NullPointerException
 * naming its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_search_group_user_msg_list. The root must be a LinearLayout that holds layout_title_bar, layout_state, recycler_view.
 */
public final class AppActivitySearchGroupUserMsgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewTitleBarBinding titleBar;

  @NonNull
  public final FrameLayout layoutState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: only bind calls it, with arguments already checked for null.
   */
  private AppActivitySearchGroupUserMsgListBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar, @NonNull FrameLayout layoutState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but attached only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_search_group_user_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchGroupUserMsgListBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Errors inside the included title bar come from AppViewTitleBarBinding's own bind and
      // propagate out before layout_state or recycler_view is looked up.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      id = R.id.layout_state;
      FrameLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new AppActivitySearchGroupUserMsgListBinding((LinearLayout) rootView, titleBar, layoutState, recyclerView);
    }
    // id is the last id tried, so the message names the first child missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
