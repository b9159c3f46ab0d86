/*
 * Binds eleven view fields of NewbieWelfareActivity from the root view. Taps on four of those
 * views are routed to the activity's single onClick: the two get buttons, the banner tips and the
 * banner image. onClick has to tell these apart by the view passed in. The four view fields of
 * this class keep those tapped views so that unbind can remove their listeners, and unbind may run
 * only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Assigns NewbieWelfareActivity's view fields by id and sends the claim buttons' and banner's taps to onClick.
 */
public class NewbieWelfareActivity_ViewBinding implements Unbinder {
    public NewbieWelfareActivity target;
    /**
     * This view is kept only so unbind can detach its listener. It is the same view as
     * mBtnNewbieCouponGet, found a second time by the same id.
     */
    public View view_btn_newbie_coupon_get;
    public View view_btn_app_gift_get;
    public View view_tv_banner_tips;
    public View view_iv_banner;

    @UiThread
    public NewbieWelfareActivity_ViewBinding(NewbieWelfareActivity target, View source) {
        this.target = target;
        target.mBtnAppGiftGet = Utils.findRequiredViewAsType(source, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet'", Button.class);
        target.mBtnNewbieCouponGet = Utils.findRequiredViewAsType(source, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet'", Button.class);
        target.mCollectionAppList = Utils.findRequiredViewAsType(source, R.id.collection_app_list, "field 'mCollectionAppList'", NewbieWelfareGridAppListView.class);
        target.mCollectionNewbieCoupon = Utils.findRequiredViewAsType(source, R.id.collection_newbie_coupon, "field 'mCollectionNewbieCoupon'", NewbieCouponListHView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        // The view at tv_banner_tips must be an AlphaButton, or this lookup throws.
        target.mTvBannerTips = Utils.findRequiredViewAsType(source, R.id.tv_banner_tips, "field 'mTvBannerTips'", AlphaButton.class);
        target.mTvCouponList = Utils.findRequiredViewAsType(source, R.id.tv_coupon_list, "field 'mTvCouponList'", TextView.class);
        target.mTvRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_rule_tips, "field 'mTvRuleTips'", TextView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        // view_status only has to exist, since any View passes this cast.
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);

        view_btn_newbie_coupon_get = Utils.findRequiredView(source, R.id.btn_newbie_coupon_get, "method 'onClick'");
        // Each listener captures target, so the activity stays reachable from these views until
        // unbind removes the listeners. ButterKnife's debouncing listener ignores taps on any
        // debounced view until the main thread runs the re-enable it posts, so a fast double tap
        // on a get button calls onClick once.
        view_btn_newbie_coupon_get.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_btn_app_gift_get = Utils.findRequiredView(source, R.id.btn_app_gift_get, "method 'onClick'");
        // The app gift button is routed the same way, and onClick receives the button view itself.
        view_btn_app_gift_get.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_tv_banner_tips = Utils.findRequiredView(source, R.id.tv_banner_tips, "method 'onClick'");
        // The tips and the banner image also share onClick, so any change to what either one does
        // has to be made by view id there.
        view_tv_banner_tips.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_banner = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClick'");
        view_iv_banner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field before anything else makes a repeated
        // unbind throw instead of touching fields that are already null.
        NewbieWelfareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnAppGiftGet = null;
        target.mBtnNewbieCouponGet = null;
        target.mCollectionAppList = null;
        target.mCollectionNewbieCoupon = null;
        target.mIvBanner = null;
        target.mLayoutTitle = null;
        target.mTvBannerTips = null;
        target.mTvCouponList = null;
        target.mTvRuleTips = null;
        target.mViewScroll = null;
        target.mViewStatus = null;
        // The listeners are removed as well as the fields nulled, because the views can outlive
        // the binding and each listener still points at the activity.
        view_btn_newbie_coupon_get.setOnClickListener(null);
        view_btn_newbie_coupon_get = null;
        view_btn_app_gift_get.setOnClickListener(null);
        view_btn_app_gift_get = null;
        view_tv_banner_tips.setOnClickListener(null);
        view_tv_banner_tips = null;
        view_iv_banner.setOnClickListener(null);
        view_iv_banner = null;
    }
}
