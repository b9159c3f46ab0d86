/*
 * Binds the password field and close button of YoungModeCloseActivity and forwards the button's
 * debounced clicks to onViewClicked. The button is also kept in viewBtnClose so unbind can detach
 * its listener after clearing the activity's fields. unbind works only once and throws on a second
 * call.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds YoungModeCloseActivity's views; close goes to its onViewClicked.
 */
public class YoungModeCloseActivity_ViewBinding implements Unbinder {

    public YoungModeCloseActivity target;

    public View viewBtnClose;

    @UiThread
    public YoungModeCloseActivity_ViewBinding(final YoungModeCloseActivity target, View source) {
        this.target = target;
        View view;
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // The message names both the field and the method, so a missing id is reported against
        // both bindings.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YoungModeCloseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtPwd = null;
        target.mBtnClose = null;
        // The listener captures target, so removing it stops the button from keeping the activity
        // reachable.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
