/*
 * Binds the WebView of YoungModeFindPwdActivity and hooks the service button's debounced clicks to
 * onViewClicked. The button has no field in the activity, so it is kept only here in
 * viewBtnService, which unbind uses to detach the listener before dropping it.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds YoungModeFindPwdActivity's page; the service button goes to its onViewClicked.
 */
public class YoungModeFindPwdActivity_ViewBinding implements Unbinder {

    public YoungModeFindPwdActivity target;

    public View viewBtnService;

    @UiThread
    public YoungModeFindPwdActivity_ViewBinding(final YoungModeFindPwdActivity target, View source) {
        this.target = target;
        View view;
        target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
        // Only a click handler is bound to this id, so the view is never cast and its type does
        // not matter.
        view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
        viewBtnService = view;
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
        YoungModeFindPwdActivity target = this.target;
        if (target == null) {
            // A repeat unbind throws because target was nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewWebview = null;
        viewBtnService.setOnClickListener(null);
        viewBtnService = null;
    }
}
