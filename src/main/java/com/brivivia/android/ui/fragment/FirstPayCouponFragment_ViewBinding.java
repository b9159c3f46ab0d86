/*
 * Finds the required recycler view by id and assigns it to the fragment's mRecyclerView. unbind
 * clears that field and the target, and may run only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Assigns FirstPayCouponFragment's coupon list by id.
 */
public class FirstPayCouponFragment_ViewBinding implements Unbinder {
    public FirstPayCouponFragment target;

    @UiThread
    public FirstPayCouponFragment_ViewBinding(FirstPayCouponFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstPayCouponFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
