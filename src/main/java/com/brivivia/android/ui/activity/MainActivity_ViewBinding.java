/*
 * Sends taps on the countdown text and the confirm button to MainActivity.onViewClicked through
 * one shared debounced listener. It sets none of the activity's fields. unbind removes both
 * listeners and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's splash-ad clicks (skip and the ad's button) to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View countDownView;
  public View confirmButtonView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    countDownView = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
    confirmButtonView = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onViewClicked'");
    // One listener object serves both views, so onViewClicked tells them apart by the view it
    // receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    countDownView.setOnClickListener(listener);
    confirmButtonView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
