/*
 * Routes taps on QaDetailActivity's answer bar to its onClick and removes that listener in unbind.
 * No view fields of the activity are set here.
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
 * Sends the answer bar to onClick; the header's views are wired in createHeaderView.
 */
public class QaDetailActivity_ViewBinding implements Unbinder {
  public QaDetailActivity target;

  public View layoutAnswerView;

  @UiThread
  public QaDetailActivity_ViewBinding(QaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if layout_answer is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.layout_answer, "method 'onClick'");
    layoutAnswerView = view;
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
    QaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is detached because it captures the activity. A second unbind throws at the
    // null check before it reaches this point.
    layoutAnswerView.setOnClickListener(null);
    layoutAnswerView = null;
  }
}
