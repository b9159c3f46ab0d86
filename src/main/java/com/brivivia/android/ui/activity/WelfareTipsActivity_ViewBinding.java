/*
 * Binds four of WelfareTipsActivity's views by id in the constructor and nulls the same four
 * fields in unbind. No click listeners are attached, so unbind only clears fields and marks the
 * binding spent by nulling target.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Assigns WelfareTipsActivity's view fields by id.
 */
public class WelfareTipsActivity_ViewBinding implements Unbinder {
    public WelfareTipsActivity target;

    @UiThread
    public WelfareTipsActivity_ViewBinding(WelfareTipsActivity target, View source) {
        this.target = target;
        // Each lookup fails at construction if the id is missing or the view has another type, so
        // the layout must hold all four.
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvWelfareBg = Utils.findRequiredViewAsType(source, R.id.iv_welfare_bg, "field 'mIvWelfareBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareTipsActivity target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvDelete = null;
        target.mTvOperate = null;
        target.mTvTitle = null;
        target.mIvWelfareBg = null;
    }
}
