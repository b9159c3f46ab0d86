package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MockMineFragment's clicks: each view its onClick handles calls it, through a debounced
 * listener. One instance per bound view tree; unbind releases them.
 */
public class MockMineFragment_ViewBinding implements Unbinder {
  public MockMineFragment target;

  public View[] clickViews;

  @UiThread
  public MockMineFragment_ViewBinding(final MockMineFragment target, View source) {
    this.target = target;

    int[] ids = {R.id.iv_setting, R.id.alpha_button_login, R.id.iv_head,
        R.id.iv_edit, R.id.layout_gift, R.id.layout_jinbi,
        R.id.layout_voucher, R.id.layout_user_protocol, R.id.layout_user_privacy, R.id.layout_user_feedback};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      clickViews[i] = view;
    }
  }

  /**
   * Second call throws, because target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
