/*
 * Holds the video setting tab strip: a panel and three tab texts. The two inflate overloads build
 * the strip from its layout and pass it to bind. bind takes an inflated view, uses the root itself
 * as the panel, and looks up the three tabs by id in the order one, two, three.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_view_setting_video_tabs.
 */
public final class AppViewSettingVideoTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind sets both from the root, so the two fields point at one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout videoSettingPanel;

  @NonNull
  public final TextView tabPageOne;

  @NonNull
  public final TextView tabPageTwo;

  @NonNull
  public final TextView tabPageThree;

  private AppViewSettingVideoTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout videoSettingPanel, @NonNull TextView tabPageOne, @NonNull TextView tabPageTwo, @NonNull TextView tabPageThree) {
    this.rootView = rootView;
    this.videoSettingPanel = videoSettingPanel;
    this.tabPageOne = tabPageOne;
    this.tabPageTwo = tabPageTwo;
    this.tabPageThree = tabPageThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewSettingVideoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewSettingVideoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate; the addView below does the attaching, so bind gets the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.app_view_setting_video_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewSettingVideoTabsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The panel is the root cast, not a child found by id, so it can never be the missing view;
      // a root that is not a LinearLayout throws ClassCastException here, before any tab is looked
      // up.
      LinearLayout videoSettingPanel = (LinearLayout) rootView;

      id = R.id.tab_page_one;
      TextView tabPageOne = ViewBindings.findChildViewById(rootView, id);
      if (tabPageOne == null) {
        break missingId;
      }

      id = R.id.tab_page_two;
      TextView tabPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabPageTwo == null) {
        break missingId;
      }

      id = R.id.tab_page_three;
      TextView tabPageThree = ViewBindings.findChildViewById(rootView, id);
      if (tabPageThree == null) {
        break missingId;
      }

      return new AppViewSettingVideoTabsBinding((LinearLayout) rootView, videoSettingPanel, tabPageOne, tabPageTwo, tabPageThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
