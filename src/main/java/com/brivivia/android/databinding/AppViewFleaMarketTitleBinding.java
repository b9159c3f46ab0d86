/*
 * Wraps the flea market title view and gives its share icon and apply record icon as fields. The
 * binding can inflate the layout itself or bind a view that is already inflated. Both inflate
 * overloads end in bind, which finds the two required icons by id and fails on the first one
 * missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_view_flea_market_title: the 1折淘号 page's rule and record icons.
 */
public final class AppViewFleaMarketTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final ImageView ivTitleApplyRecord;

  /**
   * Public, so the binding can also be built from views already at hand, with no id check.
   */
  public AppViewFleaMarketTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleShare, @NonNull ImageView ivTitleApplyRecord) {
    this.rootView = rootView;
    this.ivTitleShare = ivTitleShare;
    this.ivTitleApplyRecord = ivTitleApplyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewFleaMarketTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewFleaMarketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so parent is used
    // only to build the root's layout params and the view passed to bind is the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.app_view_flea_market_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewFleaMarketTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.iv_title_apply_record;
      ImageView ivTitleApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleApplyRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppViewFleaMarketTitleBinding((LinearLayout) rootView, ivTitleShare, ivTitleApplyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
