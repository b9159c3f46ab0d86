/*
 * Fills AuthBridgeActivity's mLayoutRootView from the given view by id layout_root_view, checked
 * to be a LinearLayout, and clears it again in unbind, which throws if run twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AuthBridgeActivity's waiting view.
 */
public class AuthBridgeActivity_ViewBinding implements Unbinder {

    public AuthBridgeActivity target;

    @UiThread
    public AuthBridgeActivity_ViewBinding(final AuthBridgeActivity target, View source) {
        this.target = target;
        target.mLayoutRootView = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthBridgeActivity target = this.target;
        // target doubles as the done flag: it is null after the first unbind, so a second call
        // fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutRootView = null;
    }
}
