/*
 * Connects the activity's four bottom views from the inflated layout: each is found by id, cast
 * into its activity field, and given a click listener that forwards to onClick. unbind reverses
 * all of this and may be called only once. The header controls are not bound here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public StrategyDetailActivity target;

  /**
   * The bound views are also kept here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  public View favorView;

  public View praiseView;

  public View shareView;

  public View commentView;

  /**
   * findRequiredView fails if an id is missing from the layout, and castView fails if the view has
   * an unexpected type.
   */
  @UiThread
  public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
    target.mBtnFavor = Utils.castView(view, R.id.btn_favor, "field 'mBtnFavor'", AlphaButton.class);
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick, so one
    // burst of taps sends at most one favor or praise request.
    favorView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", AlphaButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
    target.mLayoutComment = Utils.castView(view, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // A second call throws instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnFavor = null;
    target.mBtnPraise = null;
    target.mBtnShare = null;
    target.mLayoutComment = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    favorView.setOnClickListener(null);
    favorView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
