/*
 * Binds SubmitIssueActivity's submit button, scroll view and list, and hooks the button to
 * onViewClicked. The one-argument constructor searches the activity's whole window; the
 * two-argument form searches any root it is given. unbind detaches the listener and nulls the
 * three fields, and can run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binds SubmitIssueActivity's views from a source view and removes them again in unbind; a click
 * on the submit button goes to target.onViewClicked.
 */
public class SubmitIssueActivity_ViewBinding implements Unbinder {
  public SubmitIssueActivity target;

  public View viewBtnSubmit;

  @UiThread
  public SubmitIssueActivity_ViewBinding(SubmitIssueActivity target) {
    // The decor view holds the content set by setContentView. Binding before that leaves the ids
    // unfound, and the lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitIssueActivity_ViewBinding(final SubmitIssueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound after the listener is attached, so a missing view_scroll throws with the submit click
    // already wired.
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", ScrollView.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mBtnSubmit = null;
    target.mViewScroll = null;
    target.mViewRecycler = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
