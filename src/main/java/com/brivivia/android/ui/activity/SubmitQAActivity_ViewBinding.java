/*
 * Fills SubmitQAActivity's content box, tips layout, service text and title submit control from a
 * source view. The service and submit views also act as click sources. Each is kept here and given
 * a debouncing listener that calls onViewClicked with the tapped view. unbind clears the
 * activity's four fields, removes the two listeners, and throws if it is run again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the question or answer form and sends the service link and the title's submit to onViewClicked.
 */
public class SubmitQAActivity_ViewBinding implements Unbinder {
  public SubmitQAActivity target;

  public View tvServiceView;

  public View tvTitleTextSubmitView;

  @UiThread
  public SubmitQAActivity_ViewBinding(SubmitQAActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from source throws IllegalStateException here, with the field named in the
    // message; the remaining fields stay unset.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'mLayoutTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    // The title's submit must be a Button here; castView throws for any other class.
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    tvTitleTextSubmitView = view;
    // onViewClicked receives either the service text or this button, so it has to branch on the
    // view's id.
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
    SubmitQAActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvService = null;
    target.mTvTitleTextSubmit = null;
    target.mLayoutTips = null;

    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvTitleTextSubmitView.setOnClickListener(null);
    tvTitleTextSubmitView = null;
  }
}
