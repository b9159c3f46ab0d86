/*
 * Binds YoungModeMainActivity's WebView, three buttons and a state icon and label. All three
 * buttons send debounced clicks to the same onViewClicked, passing the clicked view. Each button
 * is also held in one of this object's fields, because unbind must remove the listeners after
 * clearing target and the activity's fields. Every id must exist with its stated type when the
 * binding is built, and unbind throws if called again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds YoungModeMainActivity's views; open, change password and close go to its onViewClicked.
 */
public class YoungModeMainActivity_ViewBinding implements Unbinder {

    public YoungModeMainActivity target;

    /**
     * Kept as plain Views only for unbind; each stays set from construction until unbind.
     */
    public View viewBtnChangePwd;
    public View viewBtnClose;
    public View viewBtnOpen;

    @UiThread
    public YoungModeMainActivity_ViewBinding(final YoungModeMainActivity target, View source) {
        this.target = target;
        // One local is reassigned for each button. Each listener uses the final target, so
        // reassigning the local does not change which method a listener calls.
        View view;
        target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'mBtnChangePwd' and method 'onViewClicked'");
        target.mBtnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'mBtnChangePwd'", AlphaButton.class);
        viewBtnChangePwd = view;
        // The activity receives only the clicked view, which is all it has to tell the three
        // buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
        viewBtnOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The state icon and label have no click handler and are looked up with plain typed finds.
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YoungModeMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewWebview = null;
        target.mBtnChangePwd = null;
        target.mBtnClose = null;
        target.mBtnOpen = null;
        target.mIvState = null;
        target.mTvState = null;
        // Listeners are removed last because they capture target; without this, the buttons would
        // keep the activity reachable after unbind.
        viewBtnChangePwd.setOnClickListener(null);
        viewBtnChangePwd = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
    }
}
