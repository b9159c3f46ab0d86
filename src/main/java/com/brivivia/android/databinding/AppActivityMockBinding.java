/*
 * Binds app_activity_mock, a LinearLayout root, to its HomeBottomBar and ViewPager children.
 * Either inflate overload leads to bind, which looks up tab_bar and then view_pager and returns a
 * binding only when both exist.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeBottomBar;

/**
 * Review shell binding: the page pager and the tab bar under it.
 */
public final class AppActivityMockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeBottomBar tabBar;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityMockBinding(@NonNull LinearLayout rootView, @NonNull HomeBottomBar tabBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMockBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed: with only
    // view_pager absent, the message names view_pager even though tab_bar was found.
    missingId: {
      id = R.id.tab_bar;
      // The generic return type is taken from this variable, so a view with this id that is not a
      // HomeBottomBar throws ClassCastException here.
      HomeBottomBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new AppActivityMockBinding((LinearLayout) rootView, tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
