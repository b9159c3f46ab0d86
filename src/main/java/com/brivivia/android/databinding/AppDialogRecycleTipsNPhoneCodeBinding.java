/*
 * Inflates or wraps the recycling tips and phone-code dialog and exposes its LinearLayout root
 * plus six children as final fields. inflate creates the tree unattached, optionally adds it to a
 * parent, then passes it to bind. bind looks the children up in a fixed order and either returns a
 * binding with every view set or throws for the first one absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_dialog_recycle_tips_n_phone_code: the recycling tips, the sell tip, the bound phone and its code.
 */
public final class AppDialogRecycleTipsNPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout layoutSellTip;

  @NonNull
  public final TextView tvSellTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Stores the seven views without checks, so a caller using this directly instead of bind has no
   * assurance the views come from one layout.
   */
  public AppDialogRecycleTipsNPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips, @NonNull LinearLayout layoutSellTip, @NonNull TextView tvSellTip, @NonNull TextView tvPhone, @NonNull EditText etCode, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.layoutSellTip = layoutSellTip;
    this.tvSellTip = tvSellTip;
    this.tvPhone = tvPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.app_dialog_recycle_tips_n_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    // id is set before each search so that a break leaves it naming the view just missed: if
    // tv_tips, layout_sell_tip and tv_sell_tip are found but tv_phone is not, the message ends in
    // :id/tv_phone.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.layout_sell_tip;
      LinearLayout layoutSellTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellTip == null) {
        break missingId;
      }

      id = R.id.tv_sell_tip;
      TextView tvSellTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The lookup is generic, so a view under et_code that is not an EditText throws
      // ClassCastException here instead of returning null.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new AppDialogRecycleTipsNPhoneCodeBinding((LinearLayout) rootView, tvTips, layoutSellTip, tvSellTip, tvPhone, etCode, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
