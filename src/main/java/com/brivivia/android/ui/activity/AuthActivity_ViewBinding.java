/*
 * Connects AuthActivity to its views. The constructor fills nine fields by id, among them the head
 * image, nickname, app icon and name, the root and container views, and the tip text. The reject
 * and allow buttons each get a debouncing listener that hands the clicked view to the same
 * onClick, so the activity tells the two apart by view. unbind nulls the fields and removes the
 * listeners, and throws if run a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AuthActivity's views; allow and reject go to its onClick.
 */
public class AuthActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses null as its already-cleared mark.
     */
    public AuthActivity target;

    public View viewTvReject;
    public View viewTvAllow;

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;
        View view;
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        // Typed only as View, so any view type under these two ids is accepted.
        target.mLayoutRootView = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRootView'", View.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", View.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Found once and used for both the mTvReject field and the click listener; castView then
        // checks that it is an AlphaButton.
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
        target.mTvReject = Utils.castView(view, R.id.tv_reject, "field 'mTvReject'", AlphaButton.class);
        // Kept here so unbind can remove the listener after mTvReject is nulled.
        viewTvReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onClick'");
        target.mTvAllow = Utils.castView(view, R.id.tv_allow, "field 'mTvAllow'", AlphaButton.class);
        viewTvAllow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvHead = null;
        target.mTvNickname = null;
        target.mIvIcon = null;
        target.mTvAppName = null;
        target.mLayoutRootView = null;
        target.mLayoutContainer = null;
        target.mTvTip = null;
        target.mTvReject = null;
        target.mTvAllow = null;
        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listeners, which capture target.
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvAllow.setOnClickListener(null);
        viewTvAllow = null;
    }
}
