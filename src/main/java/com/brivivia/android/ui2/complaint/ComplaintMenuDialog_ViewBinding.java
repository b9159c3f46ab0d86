/*
 * Binds the ll_complaint and tv_cancel views found in source to the dialog's onViewClicked. unbind
 * detaches both listeners and drops the views and the target, so they can be released.
 */
package com.brivivia.android.ui2.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends the complaint entry and the cancel button to onViewClicked.
 */
public class ComplaintMenuDialog_ViewBinding implements Unbinder {
  public ComplaintMenuDialog target;

  public View llComplaintView;

  public View tvCancelView;

  @UiThread
  public ComplaintMenuDialog_ViewBinding(ComplaintMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming onViewClicked when source lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
    llComplaintView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintMenuDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners removes their references to target.
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
