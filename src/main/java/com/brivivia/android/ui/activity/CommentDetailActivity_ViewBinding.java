/*
 * Resolves CommentDetailActivity's praise count, praise button, comment input bar and comment
 * label, and attaches a debounced onClick listener to every one of them except the count. One
 * local view variable is reused for each clickable lookup, and its value is copied into a field
 * before the next lookup overwrites it. unbind clears the four fields and the three listeners;
 * calling it again throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the praise button, the reply bar and the praise count, and sends their clicks to onClick.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  /**
   * This field and the next two exist only so that unbind can reach the clicked views after the
   * typed target fields are nulled.
   */
  public View btnPraiseView;

  public View llInputCommentView;

  public View tvCommentView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
    // Saved before view is reassigned to ll_input_comment below; without this copy, this view's
    // listener could not be removed.
    btnPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click handler receives the clicked view and must tell the three sources apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_comment, "field 'mLayoutInputComment' and method 'onClick'");
    target.mLayoutInputComment = Utils.castView(view, R.id.ll_input_comment, "field 'mLayoutInputComment'", LinearLayout.class);
    llInputCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentView = view;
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
    CommentDetailActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPraise = null;
    target.mLayoutInputComment = null;
    target.mTvComment = null;
    target.mTvPraiseNum = null;

    // Listeners are removed after the fields are cleared, using the saved references.
    btnPraiseView.setOnClickListener(null);
    btnPraiseView = null;
    llInputCommentView.setOnClickListener(null);
    llInputCommentView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
