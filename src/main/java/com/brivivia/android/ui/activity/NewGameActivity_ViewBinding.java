/*
 * Sets NewGameActivity's indicator and pager fields from the root view. The indicator is looked up
 * as a GameHubViewPagerIndicator, so view_indicator in the layout must be of that class.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;

/**
 * Binds the tab row and pager of NewGameActivity; unbind clears them, once.
 */
public class NewGameActivity_ViewBinding implements Unbinder {
  public NewGameActivity target;

  @UiThread
  public NewGameActivity_ViewBinding(NewGameActivity target, View source) {
    this.target = target;

    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'mSimpleViewPagerIndicator'", GameHubViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once it is unbound.
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
