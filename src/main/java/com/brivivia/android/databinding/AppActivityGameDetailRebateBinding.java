/*
 * Binds the rebate page: a LinearLayout root with a text view for the rebate content and an
 * AlphaButton to apply. inflate creates the views and passes the root to bind. bind looks up the
 * text view and then the button by id and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id it did not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * View binding for R.layout.app_activity_game_detail_rebate: a game's rebate rules and the apply button.
 */
public final class AppActivityGameDetailRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRebateContent;

  @NonNull
  public final AlphaButton btnApply;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private AppActivityGameDetailRebateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRebateContent, @NonNull AlphaButton btnApply) {
    this.rootView = rootView;
    this.tvRebateContent = tvRebateContent;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.app_activity_game_detail_rebate, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppActivityGameDetailRebateBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one error path; id holds whichever lookup ran last, so the message names
    // the view that failed.
    missingId: {
      id = R.id.tv_rebate_content;
      TextView tvRebateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateContent == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      // Only reached once the content view was found, so a layout missing both views reports the
      // content view.
      AlphaButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new AppActivityGameDetailRebateBinding((LinearLayout) rootView, tvRebateContent, btnApply);
    }
    // The error names the missing view's resource instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
