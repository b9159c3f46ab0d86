/*
 * Gives typed access to a LinearLayout-rooted row holding a rank text, an icon, a title and a
 * suffix text. Either inflate overload inflates app_item_search_hot and passes the root to bind.
 * bind resolves tv_rank, iv_icon, tv_title and tv_suffix in that order. The first one missing
 * stops the lookup and throws, so a returned binding has all four views.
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

/**
 * Typed access to app_item_search_hot: a hot game's rank, icon, name and suffix.
 */
public final class AppItemSearchHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under tv_rank; the other fields likewise map to iv_icon, tv_title and tv_suffix.
   */
  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView suffixText;

  public AppItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView suffixText) {
    this.rootView = rootView;
    this.rankText = rankText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.suffixText = suffixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must not be null in that case.
   */
  @NonNull
  public static AppItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params;
    // attaching, if asked, is done once by the addView below.
    View root = inflater.inflate(R.layout.app_item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchHotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With iv_icon absent, the break after it leaves id at R.id.iv_icon and the message becomes
    // "Missing required view with ID: " plus that resource's full name.
    missingId: {
      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_suffix;
      TextView suffixText = ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }
      return new AppItemSearchHotBinding((LinearLayout) rootView, rankText, iconImage, titleText, suffixText);
    }
    // getResourceName gives the package:type/entry form, which is what the message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
