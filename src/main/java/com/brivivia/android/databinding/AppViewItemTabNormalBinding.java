/*
 * Holds one bottom-bar tab's icon, name and red dot, found by id inside an already inflated tab.
 * bind looks them up in the order icon, name, red dot, stops at the first one missing and throws
 * with its resource name. When all three exist, it casts the root to LinearLayout and builds the
 * binding.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * One bottom-bar tab: its icon, its name and its red dot.
 */
public final class AppViewItemTabNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabName;

  /**
   * Typed only as View, so any view type under view_red_dot passes the lookup.
   */
  @NonNull
  public final View viewRedDot;

  public AppViewItemTabNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabName, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabName = tvTabName;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewItemTabNormalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the missing view's id, which the lines after the block turn into
    // the error message.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }
      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }
      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }
      return new AppViewItemTabNormalBinding((LinearLayout) rootView, ivTabIcon, tvTabName, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
