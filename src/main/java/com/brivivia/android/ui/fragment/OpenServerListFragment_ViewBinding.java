/*
 * Looks up OpenServerListFragment's title bar, back icon and title text in the given view tree and
 * stores them in its fields. The binding serves one view tree: unbind clears those fields and
 * drops the fragment, after which a second unbind throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Binds the title bar of OpenServerListFragment to its fields; unbind clears them, once.
 */
public class OpenServerListFragment_ViewBinding implements Unbinder {
  public OpenServerListFragment target;

  @UiThread
  public OpenServerListFragment_ViewBinding(OpenServerListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, naming
    // the field in the message.
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled at once, marking this binding as used.
    OpenServerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment lives on.
    target.mLayoutTitleBar = null;
    target.mIvBack = null;
    target.mTvTitlebarName = null;
  }
}
