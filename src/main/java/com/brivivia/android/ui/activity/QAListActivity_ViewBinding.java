/*
 * Hooks QAListActivity's ask bar and about link to its onClick and fills its one view field,
 * mTvAboutQa. The ask bar is kept only here, so that unbind can detach its listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the about link and sends it and the ask bar to onClick; the header's game row is wired in createHeaderView.
 */
public class QAListActivity_ViewBinding implements Unbinder {
  public QAListActivity target;

  public View layoutQuestionView;

  public View tvAboutQaView;

  @UiThread
  public QAListActivity_ViewBinding(QAListActivity target, View source) {
    this.target = target;

    View view;
    // The ask bar has no field on the activity; only its tap is bound.
    view = Utils.findRequiredView(source, R.id.layout_question, "method 'onClick'");
    layoutQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the tap. castView checks that tv_about_qa is a TextView
    // and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.tv_about_qa, "field 'mTvAboutQa' and method 'onClick'");
    target.mTvAboutQa = Utils.castView(view, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
    tvAboutQaView = view;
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
    QAListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mTvAboutQa = null;

    // Removing the listeners ends the views' link to the activity, which the listeners captured.
    layoutQuestionView.setOnClickListener(null);
    layoutQuestionView = null;
    tvAboutQaView.setOnClickListener(null);
    tvAboutQaView = null;
  }
}
