/*
 * Gives a title bar's back button, title text and action icon as fields. inflate, with or without
 * a parent, builds the bar and ends in bind. bind finds the three views by id in that order and
 * throws for the first one missing; the private constructor is reached only from bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_view_title_bar. The root must be a LinearLayout that holds btn_back, tv_title, iv_action.
 */
public final class AppViewTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAction;

  private AppViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull TextView tvTitle, @NonNull ImageView ivAction) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the bar is created without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach; the addView below does it, so the returned root is the bar
    // and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.app_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTitleBarBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the Button type is checked only at this assignment; a
      // view of another type under btn_back fails here with ClassCastException.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      return new AppViewTitleBarBinding((LinearLayout) rootView, btnBack, tvTitle, ivAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
