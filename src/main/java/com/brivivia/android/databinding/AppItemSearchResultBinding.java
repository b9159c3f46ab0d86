/*
 * Gives typed fields for a LinearLayout-rooted search row with an icon, three texts, a tag
 * container, an info text, a discount text and a RebateTagView. inflate inflates
 * app_item_search_result and passes the root to bind. bind resolves eight ids in a fixed order and
 * builds the binding only once all of them are found. Several field names differ from their ids,
 * so bind is where the mapping from id to field is fixed.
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
import com.brivivia.android.ui.widget.RebateTagView;

/**
 * Typed access to app_item_search_result: a found game's icon, name, suffix, other name, labels or summary, discount and rebate labels.
 */
public final class AppItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView suffixText;

  /**
   * Found under tv_margin_name.
   */
  @NonNull
  public final TextView marginNameText;

  /**
   * A LinearLayout found under layout_tags; its children are not bound here.
   */
  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Found under tv_info; its type is TextView, not a layout.
   */
  @NonNull
  public final TextView infoLayout;

  /**
   * Found under tv_discount.
   */
  @NonNull
  public final TextView discountView;

  /**
   * Found under rebate_tag_view; typed as RebateTagView so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final RebateTagView rebateTagView;

  /**
   * Public, so it accepts any views a caller passes; bind is the path that first checks each one
   * exists.
   */
  public AppItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView suffixText, @NonNull TextView marginNameText, @NonNull LinearLayout tagLayout, @NonNull TextView infoLayout, @NonNull TextView discountView, @NonNull RebateTagView rebateTagView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.suffixText = suffixText;
    this.marginNameText = marginNameText;
    this.tagLayout = tagLayout;
    this.infoLayout = infoLayout;
    this.discountView = discountView;
    this.rebateTagView = rebateTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The ids are checked in the order listed; with tv_discount missing, the six earlier lookups
    // succeed, id is left at R.id.tv_discount, and rebate_tag_view is never searched.
    missingId: {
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
      id = R.id.tv_margin_name;
      TextView marginNameText = ViewBindings.findChildViewById(rootView, id);
      if (marginNameText == null) {
        break missingId;
      }
      id = R.id.layout_tags;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      id = R.id.tv_info;
      TextView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.tv_discount;
      TextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }
      id = R.id.rebate_tag_view;
      RebateTagView rebateTagView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTagView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppItemSearchResultBinding((LinearLayout) rootView, iconImage, titleText, suffixText, marginNameText, tagLayout, infoLayout, discountView, rebateTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
