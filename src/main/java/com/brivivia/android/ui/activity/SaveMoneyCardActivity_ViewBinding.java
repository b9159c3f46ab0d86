/*
 * Assigns eighteen view fields of SaveMoneyCardActivity from a source view and hooks the buy and
 * claim buttons to the activity's onClick. Each button is looked up twice: once typed as
 * AlphaButton for the activity's field, and once as a plain View kept here so unbind can remove
 * its listener. unbind nulls every field it set, detaches both listeners and refuses to run a
 * second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Assigns SaveMoneyCardActivity's view fields by id and sends the buy and claim buttons' taps to onClick.
 */
public class SaveMoneyCardActivity_ViewBinding implements Unbinder {
    public SaveMoneyCardActivity target;
    /**
     * Same view object as target.mBtnBuy; kept here so unbind can still detach the listener after
     * the activity's field is cleared.
     */
    public View view_btn_buy;
    public View view_btn_get;

    @UiThread
    public SaveMoneyCardActivity_ViewBinding(SaveMoneyCardActivity target, View source) {
        this.target = target;
        // Lookups run in order, and each throws IllegalStateException naming its field if the id
        // is absent or the view has another class. The first failure stops construction, so the
        // fields after it stay unset.
        target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mTvStateTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvStateTips'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTipsTag = Utils.findRequiredViewAsType(source, R.id.tv_tips_tag, "field 'mTvTipsTag'", TextView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mViewCollectionCardList = Utils.findRequiredViewAsType(source, R.id.view_collection_card_list, "field 'mViewCollectionCardList'", SaveMoneyCardHView.class);
        target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
        target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        // Typed as plain View, so any widget with this id passes the cast.
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);

        // This second lookup of btn_buy returns the view already stored in mBtnBuy, so both
        // references point to one button.
        view_btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before a reset it posts to the main
        // thread has run. onClick receives both buy and claim taps and must tell them apart by the
        // view it is given.
        view_btn_buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same pattern as the buy button: one listener per button, both ending in onClick.
        view_btn_get = Utils.findRequiredView(source, R.id.btn_get, "method 'onClick'");
        view_btn_get.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveMoneyCardActivity target = this.target;
        // target is set to null right after this check, so a second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvGrade = null;
        target.mIvHead = null;
        target.mTvAccount = null;
        target.mTvNickname = null;
        target.mTvRemainTime = null;
        target.mViewScroll = null;
        target.mTvStateTips = null;
        target.mTvTips = null;
        target.mTvTipsTag = null;
        target.mViewContent = null;
        target.mViewCollectionCardList = null;
        target.mBtnBuy = null;
        target.mBtnGet = null;
        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mLayoutUserInfo = null;
        target.mLayoutHeader = null;
        target.mTvRule = null;
        // The listeners are removed through the references kept here, not through the activity's
        // fields that were just cleared.
        view_btn_buy.setOnClickListener(null);
        view_btn_buy = null;
        view_btn_get.setOnClickListener(null);
        view_btn_get = null;
    }
}
