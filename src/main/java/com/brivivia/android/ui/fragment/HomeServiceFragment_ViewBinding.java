package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Binds HomeServiceFragment's views from a source view and removes them again in unbind. Every
 * click on the ten clickable views goes to the one target.onViewClicked, which has to tell them
 * apart by the clicked view's id.
 */
public class HomeServiceFragment_ViewBinding implements Unbinder {
  public HomeServiceFragment target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to detach listeners after those fields are nulled.
   */
  public View viewLayout1;

  public View viewLayout2;

  public View viewLayout3;

  public View viewLayout4;

  public View viewLayout5;

  public View viewLayout6;

  public View viewLayout7;

  public View viewLayout8;

  public View viewBtnMyList;

  public View viewLayoutHumanService;

  @UiThread
  public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: found once, cast for the target field,
    // kept for unbind, then given a listener.
    view = ViewFinder.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
    target.mLayout1 = ViewFinder.castView(view, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
    viewLayout1 = view;
    // The anonymous listener captures target, so it holds the fragment until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
    target.mLayout2 = ViewFinder.castView(view, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
    viewLayout2 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout3, "field 'mLayout3' and method 'onViewClicked'");
    target.mLayout3 = ViewFinder.castView(view, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
    viewLayout3 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout4, "field 'mLayout4' and method 'onViewClicked'");
    target.mLayout4 = ViewFinder.castView(view, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
    viewLayout4 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout5, "field 'mLayout5' and method 'onViewClicked'");
    target.mLayout5 = ViewFinder.castView(view, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
    viewLayout5 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout6, "field 'mLayout6' and method 'onViewClicked'");
    target.mLayout6 = ViewFinder.castView(view, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
    viewLayout6 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout7, "field 'mLayout7' and method 'onViewClicked'");
    target.mLayout7 = ViewFinder.castView(view, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
    viewLayout7 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout8, "field 'mLayout8' and method 'onViewClicked'");
    target.mLayout8 = ViewFinder.castView(view, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
    viewLayout8 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_my_list, "field 'mBtnMyList' and method 'onViewClicked'");
    target.mBtnMyList = ViewFinder.castView(view, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
    viewBtnMyList = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_human_service, "field 'mLayoutHumanService' and method 'onViewClicked'");
    target.mLayoutHumanService = ViewFinder.castView(view, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
    viewLayoutHumanService = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on only get fields and no listener, so nothing is kept for them in this
    // class.
    target.mTvOnlineTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
    target.mTvTitlebarName = ViewFinder.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    target.mBtBack = ViewFinder.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtBack'", ImageView.class);
    target.mIvServiceBanner = ViewFinder.findRequiredViewAsType(source, R.id.iv_service_banner, "field 'mIvServiceBanner'", ImageView.class);
    target.mRlServiceBanner = ViewFinder.findRequiredViewAsType(source, R.id.rl_service_banner, "field 'mRlServiceBanner'", RelativeLayout.class);
    target.mTvServiceBannerTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_service_banner_time, "field 'mTvServiceBannerTime'", TextView.class);
    target.mLlMenu = ViewFinder.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLlQqServiceMenu = ViewFinder.findRequiredViewAsType(source, R.id.ll_qq_service_menu, "field 'mLlQqServiceMenu'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLayoutVipCustomer = ViewFinder.findRequiredView(source, R.id.layout_vip_customer, "field 'mLayoutVipCustomer'");
    target.mIvVipCustomerIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_customer_icon, "field 'mIvVipCustomerIcon'", ImageView.class);
    target.mTvVipCustomerName = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_customer_title, "field 'mTvVipCustomerName'", TextView.class);
    target.mVipCustomerRedPoint = ViewFinder.findRequiredView(source, R.id.vip_customer_red_point, "field 'mVipCustomerRedPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second unbind throw IllegalStateException instead of
    // running twice.
    HomeServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views of a layout it no longer shows.
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mLayout4 = null;
    target.mLayout5 = null;
    target.mLayout6 = null;
    target.mLayout7 = null;
    target.mLayout8 = null;
    target.mBtnMyList = null;
    target.mLayoutHumanService = null;
    target.mTvOnlineTime = null;
    target.mTvTitlebarName = null;
    target.mBtBack = null;
    target.mIvServiceBanner = null;
    target.mRlServiceBanner = null;
    target.mTvServiceBannerTime = null;
    target.mLlMenu = null;
    target.mLlQqServiceMenu = null;
    target.mLayoutVipCustomer = null;
    target.mIvVipCustomerIcon = null;
    target.mTvVipCustomerName = null;
    target.mVipCustomerRedPoint = null;

    // Removing each listener drops its captured reference to the fragment; the kept views are then
    // released too.
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewLayout4.setOnClickListener(null);
    viewLayout4 = null;
    viewLayout5.setOnClickListener(null);
    viewLayout5 = null;
    viewLayout6.setOnClickListener(null);
    viewLayout6 = null;
    viewLayout7.setOnClickListener(null);
    viewLayout7 = null;
    viewLayout8.setOnClickListener(null);
    viewLayout8 = null;
    viewBtnMyList.setOnClickListener(null);
    viewBtnMyList = null;
    viewLayoutHumanService.setOnClickListener(null);
    viewLayoutHumanService = null;
  }
}
