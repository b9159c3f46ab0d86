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

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Binds AuthActivity's views; allow and reject go to its onClick.
 */
public class AuthActivity_ViewBinding implements Unbinder {

    public AuthActivity target;

    public View viewTvReject;
    public View viewTvAllow;

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;
        View view;
        target.mIvHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvNickname = ViewFinder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvAppName = ViewFinder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mLayoutRootView = ViewFinder.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRootView'", View.class);
        target.mLayoutContainer = ViewFinder.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", View.class);
        target.mTvTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
        target.mTvReject = ViewFinder.castView(view, R.id.tv_reject, "field 'mTvReject'", AlphaButton.class);
        viewTvReject = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onClick'");
        target.mTvAllow = ViewFinder.castView(view, R.id.tv_allow, "field 'mTvAllow'", AlphaButton.class);
        viewTvAllow = view;
        view.setOnClickListener(new DebouncedClickListener() {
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
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvAllow.setOnClickListener(null);
        viewTvAllow = null;
    }
}
