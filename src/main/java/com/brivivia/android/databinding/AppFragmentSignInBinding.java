/*
 * Inflates or wraps the sign-in fragment layout and keeps its LinearLayout root, points text, day
 * list, sign button and rules text in final fields. bind checks the four children in order and
 * throws on the first absent one, so every binding returned by inflate or bind has all views set.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Typed access to app_fragment_sign_in: the points line, the days of the week, the sign button and the rules link.
 */
public final class AppFragmentSignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreTip;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvSignDay;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final TextView tvSignRule;

  /**
   * No checks here; views passed directly skip the id verification that bind performs.
   */
  public AppFragmentSignInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScoreTip,
      @NonNull RecyclerView rvSignDay,
      @NonNull Button btnSign,
      @NonNull TextView tvSignRule) {
    this.rootView = rootView;
    this.tvScoreTip = tvScoreTip;
    this.rvSignDay = rvSignDay;
    this.btnSign = btnSign;
    this.tvSignRule = tvSignRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attaching happens below and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.app_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSignInBinding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    // Order is tv_score_tip, rv_sign_day, btn_sign, tv_sign_rule; with btn_sign and tv_sign_rule
    // both missing, the message ends in :id/btn_sign since the first break wins.
    missingId: {
      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.rv_sign_day;
      RecyclerView rvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (rvSignDay == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      // A view under btn_sign that is not a Button throws ClassCastException here rather than
      // being reported missing.
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_rule;
      TextView tvSignRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRule == null) {
        break missingId;
      }

      return new AppFragmentSignInBinding((LinearLayout) rootView, tvScoreTip, rvSignDay, btnSign, tvSignRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
