/*
 * Fills the activity's two password fields and open button from views found by id in the source
 * view, and sends the button's clicks to the activity's onViewClicked. unbind undoes all of it and
 * may run only once for each binding.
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
 * Binds YoungModeOpenActivity's views; open goes to its onViewClicked.
 */
public class YoungModeOpenActivity_ViewBinding implements Unbinder {

    public YoungModeOpenActivity target;

    /**
     * Kept so that unbind can take the click listener off the same view it was put on.
     */
    public View viewBtnOpen;

    @UiThread
    public YoungModeOpenActivity_ViewBinding(final YoungModeOpenActivity target, View source) {
        this.target = target;
        View view;
        target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'mEtPwd1'", EditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'mEtPwd2'", EditText.class);
        // The required lookup fails, with an error naming this description, if the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
        viewBtnOpen = view;
        // The debouncing listener drops a tap that comes too soon after the one before it.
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
        YoungModeOpenActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mBtnOpen = null;
        // The anonymous listener holds the activity, so it is removed to stop the view from
        // keeping the activity alive.
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
    }
}
