/*
 * Looks up the market tab's three title bar views in the given view tree and stores them in
 * HomeMarketFragment's fields; unbind clears them again. The binding works once: it keeps the
 * fragment in target only until the first unbind.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

/**
 * Binds the market tab's title bar: back, title and the service button. Their clicks are set in
 * initViews.
 */
public class HomeMarketFragment_ViewBinding implements Unbinder {
  public HomeMarketFragment target;

  @UiThread
  public HomeMarketFragment_ViewBinding(HomeMarketFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, naming the field in the message, so a
    // missing view fails here and not later as a null.
    target.mBack = Utils.findRequiredView(source, R.id.btn_titlebar_back, "field 'mBack'");
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMarketFragment target = this.target;
    // target is nulled by the first unbind, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old views be collected while the fragment lives on.
    target.mBack = null;
    target.mTvTitlebarName = null;
    target.mIvTitleService = null;
  }
}
