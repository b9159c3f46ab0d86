/*
 * Binds R.layout.app_item_home_normal_banner, a LinearLayout root with one required ImageView,
 * banner. inflate builds the tree, and bind resolves the child and stores it.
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

public final class AppItemHomeNormalBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  public AppItemHomeNormalBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML produce no
    // LayoutParams, and the container that later receives the view supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_normal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_banner;
      // The lookup covers only the root's descendants. An iv_banner of a class other than
      // ImageView fails with ClassCastException on assignment.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppItemHomeNormalBannerBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
