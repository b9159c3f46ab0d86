/*
 * Fills VideoListActivity's view fields from the source layout and routes one button's clicks to
 * target.onClick. That button is also kept in viewBtnDanmu so unbind can remove its listener.
 * Every id must be present with the named type when the binding is built.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Binds the views of VideoListActivity to its fields and sends the bullet-comment switch's clicks
 * to target.onClick. unbind reverses it, once.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  public VideoListActivity target;

  /**
   * The raw button view is held apart from the target's typed field, so unbind can still reach it
   * after target is released.
   */
  public View viewBtnDanmu;

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mBtnTitlebarBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
    target.mViewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'mViewTab'", WhiteTransprantTab.class);
    // The button is found first and cast afterwards, so a missing id and a wrong type fail with
    // separate messages naming both the field and the click method.
    viewBtnDanmu = Utils.findRequiredView(source, R.id.btn_danmu, "field 'mBtnDanmu' and method 'onClick'");
    target.mBtnDanmu = Utils.castView(viewBtnDanmu, R.id.btn_danmu, "field 'mBtnDanmu'", AlphaImageView.class);
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps reach onClick once.
    viewBtnDanmu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A repeat call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitle = null;
    target.mBtnTitlebarBack = null;
    target.mViewTab = null;
    target.mBtnDanmu = null;
    target.mViewPager = null;

    // The listener is removed through the kept view because target's field is already null by now,
    // and the listener captures target.
    viewBtnDanmu.setOnClickListener(null);
    viewBtnDanmu = null;
  }
}
