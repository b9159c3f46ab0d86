/*
 * Looks up each of BestAppListActivity's bound views by id in source, stores them in the
 * activity's fields and gives the delete icon a debounced listener that calls target.onClick. The
 * constructor must run after the layout is inflated, because every lookup throws if its id is
 * missing or the view has the wrong type.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Binds the views of BestAppListActivity to its fields and sends the delete button's clicks to
 * target.onClick. unbind reverses it, once.
 */
public class BestAppListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to refuse a second call.
   */
  public BestAppListActivity target;

  /**
   * Held apart from target.mIvDelete so that unbind can still detach the listener after that field
   * has been set to null.
   */
  public View viewIvDelete;

  @UiThread
  public BestAppListActivity_ViewBinding(final BestAppListActivity target, View source) {
    this.target = target;

    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // Found as a plain View and then cast, so one reference serves both the typed field and the
    // click listener.
    viewIvDelete = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(viewIvDelete, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BestAppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mIvDelete = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
    target.mViewLine = null;
    target.mViewDivider = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
