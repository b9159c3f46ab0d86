/*
 * Binds app_activity_redeem_code, a LinearLayout root, to an EditText and a Button. The inflate
 * overloads call bind, which looks up et_exchange_code and then btn_submit and returns a new
 * binding only when both are present.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Typed access to app_activity_redeem_code: the code box and its submit button.
 */
public final class AppActivityRedeemCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * Public, so a binding can be built from views already in hand, skipping bind's checks.
   */
  public AppActivityRedeemCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExchangeCode,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etExchangeCode = etExchangeCode;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_activity_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityRedeemCodeBinding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    // The lookups run in order and stop at the first miss: with et_exchange_code absent, id is
    // still R.id.et_exchange_code at the break, and btn_submit is never searched.
    missingId: {
      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Both children exist by now; only the root cast can still fail, with ClassCastException.
      return new AppActivityRedeemCodeBinding((LinearLayout) rootView, etExchangeCode, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
