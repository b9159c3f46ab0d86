/*
 * Fills RechargeRankingsActivity's name button and VIP grade text fields and routes taps on the
 * button to onClick. unbind clears both fields and removes the listener, and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Assigns RechargeRankingsActivity's name-mode button and VIP line by id and sends the button's taps to onClick.
 */
public class RechargeRankingsActivity_ViewBinding implements Unbinder {
    public RechargeRankingsActivity target;
    public View view_btn_show_name;

    @UiThread
    public RechargeRankingsActivity_ViewBinding(RechargeRankingsActivity target, View source) {
        this.target = target;
        target.mBtnShowName = Utils.findRequiredViewAsType(source, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        target.mTvTxtVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'", TextView.class);

        // The button is found again by id so its listener can be detached in unbind without
        // relying on the activity's field, which unbind nulls.
        view_btn_show_name = Utils.findRequiredView(source, R.id.btn_show_name, "method 'onClick'");
        // The debouncing listener drops taps that arrive before the main thread has run its posted
        // re-enable, so a fast double tap calls onClick once.
        view_btn_show_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRankingsActivity target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnShowName = null;
        target.mTvTxtVipGrade = null;
        // Detaching the listener matters because it captures the activity.
        view_btn_show_name.setOnClickListener(null);
        view_btn_show_name = null;
    }
}
