/*
 * Fills MyTreasureRecordActivity's indicator and pager fields from the given root view. unbind
 * clears them again and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Assigns MyTreasureRecordActivity's tab indicator and pager by id.
 */
public class MyTreasureRecordActivity_ViewBinding implements Unbinder {
    public MyTreasureRecordActivity target;

    @UiThread
    public MyTreasureRecordActivity_ViewBinding(MyTreasureRecordActivity target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field,
        // when the id is missing or the view is of another type. A layout change that breaks this
        // therefore fails here, at bind time.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTreasureRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw rather than null the fields again.
        this.target = null;

        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;
    }
}
