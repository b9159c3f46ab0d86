/*
 * Binds the activity list screen: a LinearLayout root with a back icon, a tab row holding the
 * limited-time and long-term labels, and a NoScrollViewPager for the pages. inflate creates the
 * views and always ends in bind, which looks the five children up by id in that order. It throws a
 * NullPointerException naming the first missing id. The constructor is private, so every instance
 * has passed those checks.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NoScrollViewPager;

/**
 * View binding for R.layout.app_activity_game_activity_list: the limited-time and long-term activity tabs over their pages.
 */
public final class AppActivityGameActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView tvLimitedTime;

  @NonNull
  public final TextView tvLongTerm;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so each binding holds views that bind has already found and checked.
   */
  private AppActivityGameActivityListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutTab, @NonNull TextView tvLimitedTime, @NonNull TextView tvLongTerm, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTab = layoutTab;
    this.tvLimitedTime = tvLimitedTime;
    this.tvLongTerm = tvLongTerm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, and attaches it to the parent
    // afterwards only if asked.
    View root = inflater.inflate(R.layout.app_activity_game_activity_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppActivityGameActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the shared error after the block, with id set to the view just looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      // The tab row is bound as well as the two labels inside it, so callers can reach both the
      // row and each tab.
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tv_limited_time;
      TextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_long_term;
      TextView tvLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTerm == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Found by id like the standard views; the declared type fixes what the found view must be.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AppActivityGameActivityListBinding((LinearLayout) rootView, ivBack, layoutTab, tvLimitedTime, tvLongTerm, viewPager);
    }
    // getResourceName turns the failing id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
