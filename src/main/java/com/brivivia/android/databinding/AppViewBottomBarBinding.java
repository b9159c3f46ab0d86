/*
 * Wraps a bottom bar whose root is a RelativeLayout, holding a tab container and five tabs. Each
 * tab is itself an AppViewItemTabNormalBinding. bind finds each tab's root view by ID and hands it
 * straight to AppViewItemTabNormalBinding.bind before moving on to the next tab. Only the
 * top-level IDs searched here go through the labelled break and the missing-ID exception below.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Nested binding for the first tab; its own views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final AppViewItemTabNormalBinding tab0;

  @NonNull
  public final AppViewItemTabNormalBinding tab1;

  @NonNull
  public final AppViewItemTabNormalBinding tab2;

  @NonNull
  public final AppViewItemTabNormalBinding tab3;

  @NonNull
  public final AppViewItemTabNormalBinding tab4;

  public AppViewBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull AppViewItemTabNormalBinding tab0,
      @NonNull AppViewItemTabNormalBinding tab1, @NonNull AppViewItemTabNormalBinding tab2,
      @NonNull AppViewItemTabNormalBinding tab3, @NonNull AppViewItemTabNormalBinding tab4) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_tab0;
      View view_tab0 = ViewBindings.findChildViewById(rootView, id);
      if (view_tab0 == null) {
        break missingId;
      }
      // Binds tab0 before view_tab1 is searched, so any exception from this nested bind propagates
      // out of this method at once, bypassing the labelled block.
      AppViewItemTabNormalBinding tab0 = AppViewItemTabNormalBinding.bind(view_tab0);

      id = R.id.view_tab1;
      View view_tab1 = ViewBindings.findChildViewById(rootView, id);
      if (view_tab1 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding tab1 = AppViewItemTabNormalBinding.bind(view_tab1);

      id = R.id.view_tab2;
      View view_tab2 = ViewBindings.findChildViewById(rootView, id);
      if (view_tab2 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding tab2 = AppViewItemTabNormalBinding.bind(view_tab2);

      id = R.id.view_tab3;
      View view_tab3 = ViewBindings.findChildViewById(rootView, id);
      if (view_tab3 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding tab3 = AppViewItemTabNormalBinding.bind(view_tab3);

      id = R.id.view_tab4;
      View view_tab4 = ViewBindings.findChildViewById(rootView, id);
      if (view_tab4 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding tab4 = AppViewItemTabNormalBinding.bind(view_tab4);

      // All five tabs were found and bound; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new AppViewBottomBarBinding((RelativeLayout) rootView, tabLayout, tab0, tab1, tab2,
          tab3, tab4);
    }
    // id names the last top-level lookup tried, e.g. view_tab3 if tabs 0 to 2 were found but tab 3
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
