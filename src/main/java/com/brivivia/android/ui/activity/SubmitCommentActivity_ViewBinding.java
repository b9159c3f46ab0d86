/*
 * Fills ten view fields of SubmitCommentActivity from a source view. Two of those views, the rule
 * link and the title bar's submit control, are also stored in this object. Each gets a debouncing
 * listener that calls onViewClicked. unbind nulls all ten activity fields, then detaches the two
 * listeners through the references kept here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the rating form and sends the rule link and the title's submit to onViewClicked.
 */
public class SubmitCommentActivity_ViewBinding implements Unbinder {
  public SubmitCommentActivity target;

  public View tvCommentRuleView;

  public View tvTitleTextSubmitView;

  @UiThread
  public SubmitCommentActivity_ViewBinding(SubmitCommentActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped id throws IllegalStateException,
    // leaving every field after it unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
    target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_template, "field 'mLayoutTemplate'", LinearLayout.class);
    // The cast fails unless the layout declares a CommentTemplateVView at this id.
    target.mCollectionTemplate = Utils.findRequiredViewAsType(source, R.id.collection_template, "field 'mCollectionTemplate'", CommentTemplateVView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
    // One view object serves as both mTvCommentRule and the click source.
    target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
    tvCommentRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    // The id is a title-text id, but the view must be a Button or castView throws.
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    tvTitleTextSubmitView = view;
    // Both listeners call the same method, so onViewClicked must branch on the passed view's id.
    // Debouncing blocks only taps that arrive before its posted main-thread reset runs, not a
    // slower repeat.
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
    SubmitCommentActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mTvCommentRule = null;
    target.mLayoutScore = null;
    target.mStarbarScore = null;
    target.mTvScore = null;
    target.mTvScoreResult = null;
    target.mTvTitleTextSubmit = null;
    target.mLayoutTemplate = null;
    target.mCollectionTemplate = null;

    // The two listeners are removed through this object's own references, since the activity's
    // copies were nulled just above.
    tvCommentRuleView.setOnClickListener(null);
    tvCommentRuleView = null;
    tvTitleTextSubmitView.setOnClickListener(null);
    tvTitleTextSubmitView = null;
  }
}
