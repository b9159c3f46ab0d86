/*
 * Binds the flea market layout: a LinearLayout root holding a nested title bar binding, the
 * banner, keyword and delete controls, the class-type text and icon, a swipe-refresh layout and a
 * sticky navigation layout. inflate creates the views and passes the root to bind, which looks up
 * each child by id in a fixed order. It builds the binding only when all of them are found. Unlike
 * the other bindings shown, the root field and the constructor are public, so code can read
 * rootView directly or create a binding without a lookup.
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
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;

/**
 * Typed access to app_activity_flea_market: icons, banner, search and filter bar over the list.
 */
public final class AppActivityFleaMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the title bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final AppViewFleaMarketTitleBinding layoutTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final ImageView ivClassType;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  /**
   * Public, so a binding can be built from views found by other means; no lookup or null check
   * happens here.
   */
  public AppActivityFleaMarketBinding(@NonNull LinearLayout rootView, @NonNull AppViewFleaMarketTitleBinding layoutTitle, @NonNull ImageView ivBanner, @NonNull TextView tvKeyword, @NonNull ImageView ivDelete, @NonNull TextView tvClassType, @NonNull ImageView ivClassType, @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout, @NonNull StickyNavLayout stickyNavLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivBanner = ivBanner;
    this.tvKeyword = tvKeyword;
    this.ivDelete = ivDelete;
    this.tvClassType = tvClassType;
    this.ivClassType = ivClassType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stickyNavLayout = stickyNavLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.app_activity_flea_market, parent, false);
    if (attachToParent) {
      // Only done when asked, so with attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFleaMarketBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and can throw its own error before any
      // later view here is looked up.
      AppViewFleaMarketTitleBinding layoutTitle = AppViewFleaMarketTitleBinding.bind(layoutTitleView);

      id = R.id.iv_banner;
      // Each lookup first sets id, so when it fails the shared error path reports this exact view.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView ivClassType = ViewBindings.findChildViewById(rootView, id);
      if (ivClassType == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Both custom layouts are found by id like the plain views; a view of another type under
      // that id would fail on the cast.
      CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_nav_layout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new AppActivityFleaMarketBinding((LinearLayout) rootView, layoutTitle, ivBanner, tvKeyword, ivDelete, tvClassType, ivClassType, swipeRefreshLayout, stickyNavLayout);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
