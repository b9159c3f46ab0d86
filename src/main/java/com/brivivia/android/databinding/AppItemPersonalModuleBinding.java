/*
 * Binds one row of R.layout.app_item_personal_module. The row is a ConstraintLayout root with an
 * icon, a title, an arrow, a red_point view, an UnreadCountTextView, a VIP customer tips layout
 * with its own icon and text, and a view_line view. inflate builds the tree and hands it to bind,
 * which resolves all nine children once. The binding then exposes them as final fields for the
 * caller to use.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class AppItemPersonalModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView vipCustomerIcon;

  @NonNull
  public final ConstraintLayout vipCustomerTipsLayout;

  /**
   * redPoint and lineView are typed as plain View, so any view class under red_point or view_line
   * passes; only their presence is required.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnreadCountTextView unreadText;

  @NonNull
  public final TextView vipCustomerTipsText;

  @NonNull
  public final View lineView;

  public AppItemPersonalModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView icon, @NonNull ImageView vipCustomerIcon,
      @NonNull ConstraintLayout vipCustomerTipsLayout, @NonNull View redPoint,
      @NonNull TextView titleText, @NonNull UnreadCountTextView unreadText,
      @NonNull TextView vipCustomerTipsText, @NonNull View lineView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.vipCustomerIcon = vipCustomerIcon;
    this.vipCustomerTipsLayout = vipCustomerTipsLayout;
    this.redPoint = redPoint;
    this.titleText = titleText;
    this.unreadText = unreadText;
    this.vipCustomerTipsText = vipCustomerTipsText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPersonalModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and the addView below does any
    // attaching. With attachToParent false, the caller must add getRoot() itself.
    View root = inflater.inflate(R.layout.app_item_personal_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPersonalModuleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // Lookups search only the root's descendants, in this order. A view whose class does not
      // match the local's type throws ClassCastException at assignment instead of breaking out.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_vip_customer_icon;
      ImageView vipCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipCustomerIcon == null) {
        break missingId;
      }

      id = R.id.layout_vip_customer_tips;
      ConstraintLayout vipCustomerTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCustomerTipsLayout == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      // unreadText must be an UnreadCountTextView, so a plain TextView under tv_unread fails the
      // cast.
      UnreadCountTextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      id = R.id.tv_vip_customer_tips;
      TextView vipCustomerTipsText = ViewBindings.findChildViewById(rootView, id);
      if (vipCustomerTipsText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and this is reached only after all nine lookups
      // succeed.
      return new AppItemPersonalModuleBinding((ConstraintLayout) rootView, arrowIcon, icon,
          vipCustomerIcon, vipCustomerTipsLayout, redPoint, titleText, unreadText,
          vipCustomerTipsText, lineView);
    }
    // id still holds the failed lookup. With iv_icon and view_line both absent, the break comes at
    // iv_icon, so only that id is named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
