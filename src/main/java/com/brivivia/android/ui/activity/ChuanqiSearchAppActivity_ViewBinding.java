/*
 * Resolves the search page's keyword box, delete and search controls, history tags and history
 * section into ChuanqiSearchAppActivity's fields, then gives four views one debounced listener
 * each that calls onClick. unbind clears the fields and listeners, and it throws if called twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;

/**
 * Binds the views of ChuanqiSearchAppActivity to its fields and sends the bound clicks to
 * target.onClick. unbind reverses it, once.
 */
public class ChuanqiSearchAppActivity_ViewBinding implements Unbinder {
  public ChuanqiSearchAppActivity target;

  /**
   * Holds the back button, delete icon, clear-history icon and search label together so unbind can
   * detach all four in one loop; the back button has no field of its own.
   */
  public View[] clickViews;

  @UiThread
  public ChuanqiSearchAppActivity_ViewBinding(final ChuanqiSearchAppActivity target, View source) {
    this.target = target;

    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // iv_delete is resolved as an ImageView directly, with no separate plain-View lookup, and the
    // same reference goes into clickViews.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'", TextView.class);
    target.mLayoutHistoryKeys = Utils.findRequiredViewAsType(source, R.id.layout_history_keys, "field 'mLayoutHistoryKeys'", TagInfosChuanQiFlowLayout.class);
    target.mIvClearHistory = Utils.findRequiredView(source, R.id.iv_history_del, "field 'mIvClearHistory' and method 'onClick'");
    target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
    clickViews = new View[]{Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'"), target.mIvDelete, target.mIvClearHistory, target.mTvSearch};
    // Each view gets its own listener instance, and all of them forward to onClick, which must
    // branch on the clicked view's id.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanqiSearchAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mIvDelete = null;
    target.mTvSearch = null;
    target.mLayoutHistoryKeys = null;
    target.mIvClearHistory = null;
    target.mLayoutHistory = null;
    // Runs after the fields are nulled and uses the array's own references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
