/*
 * Looks up three views of RecycleAltAccountActivity by id in a source view and stores them in the
 * activity's fields. unbind later clears those fields and marks the binding as spent. No click
 * listener is set here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Binds the recycle page's pager, its indicator and the rules question mark; the rules action
 * gets its click in setupViewPager.
 */
public class RecycleAltAccountActivity_ViewBinding implements Unbinder {
  public RecycleAltAccountActivity target;

  @UiThread
  public RecycleAltAccountActivity_ViewBinding(RecycleAltAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another class. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'mTvTitleQuestion'", TextView.class);
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAltAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above instead of
    // running twice.
    this.target = null;

    target.mViewPager = null;
    target.mTvTitleQuestion = null;
    target.mSimpleViewPagerIndicator = null;
  }
}
