/*
 * Connects a MakeMoneyActivity to its inflated layout. The constructor first assigns 25 view
 * fields on the activity, each found by id and checked against a class. It then looks up nine
 * tappable views and gives each a debounced listener that calls the activity's single onClick with
 * the tapped view. unbind reverses both steps in the same order and nulls target, so a second call
 * throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;

/**
 * Assigns MakeMoneyActivity's view fields by id and sends the task entries' taps to onClick.
 */
public class MakeMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where null marks the bindings as cleared.
     */
    public MakeMoneyActivity target;
    /**
     * Each of these nine views is also assigned to an activity field. unbind nulls those fields
     * first, so these copies are what it uses afterwards to remove the listeners.
     */
    public View view_iv_achievement_task;
    public View view_iv_every_day_task;
    public View view_iv_invite_task;
    public View view_iv_new_user_task;
    public View view_iv_return_task;
    public View view_iv_trial_task;
    public View view_layout_save_money_card;
    public View view_layout_shop;
    public View view_tv_question;

    @UiThread
    public MakeMoneyActivity_ViewBinding(MakeMoneyActivity target, View source) {
        this.target = target;
        // The quoted string is the field name reported in the exception when the id is missing
        // from the layout or the view's class does not match.
        target.mAppContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mAppContentLayout'", LinearLayout.class);
        target.mIvAchievementTask = Utils.findRequiredViewAsType(source, R.id.iv_achievement_task, "field 'mIvAchievementTask'", ImageView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvEveryDayTask = Utils.findRequiredViewAsType(source, R.id.iv_every_day_task, "field 'mIvEveryDayTask'", ImageView.class);
        target.mIvInviteTask = Utils.findRequiredViewAsType(source, R.id.iv_invite_task, "field 'mIvInviteTask'", ImageView.class);
        target.mIvNewUserTask = Utils.findRequiredViewAsType(source, R.id.iv_new_user_task, "field 'mIvNewUserTask'", ImageView.class);
        target.mIvReturnTask = Utils.findRequiredViewAsType(source, R.id.iv_return_task, "field 'mIvReturnTask'", ImageView.class);
        target.mIvTitleGift = Utils.findRequiredViewAsType(source, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
        target.mIvTrialTask = Utils.findRequiredViewAsType(source, R.id.iv_trial_task, "field 'mIvTrialTask'", ImageView.class);
        // Declared as ConstraintLayout, so any other container at this id fails the class check.
        target.mLayoutNewUserTask = Utils.findRequiredViewAsType(source, R.id.layout_new_user_task, "field 'mLayoutNewUserTask'", ConstraintLayout.class);
        target.mLayoutOtherTask = Utils.findRequiredViewAsType(source, R.id.layout_other_task, "field 'mLayoutOtherTask'", ConstraintLayout.class);
        target.mLayoutReturnTask = Utils.findRequiredViewAsType(source, R.id.layout_return_task, "field 'mLayoutReturnTask'", ConstraintLayout.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
        target.mLayoutSaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.layout_save_money_card, "field 'mLayoutSaveMoneyCard'", ConstraintLayout.class);
        target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'mLayoutShop'", ConstraintLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        // AlphaFrameLayout from the sdk widgets; the layout must use that class or a subclass
        // here.
        target.mLayoutTitleGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutTitleGift'", AlphaFrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'mTvMyIntegral'", TextView.class);
        target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        // A plain TextView at this id would fail, because the check needs TimerTextView or a
        // subclass.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        // Declared as a Button, so the layout must place a Button or a subclass at this id.
        target.mTvTitleTextSubmit = Utils.findRequiredViewAsType(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        // Typed as plain View, so any view at this id passes the check.
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);

        // The same id as mIvAchievementTask above, looked up again as a plain View for the click
        // binding.
        view_iv_achievement_task = Utils.findRequiredView(source, R.id.iv_achievement_task, "method 'onClick'");
        // Each of the nine listeners is a separate object, but they all call target.onClick, which
        // has to tell the tapped views apart itself.
        view_iv_achievement_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_every_day_task = Utils.findRequiredView(source, R.id.iv_every_day_task, "method 'onClick'");
        view_iv_every_day_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_invite_task = Utils.findRequiredView(source, R.id.iv_invite_task, "method 'onClick'");
        view_iv_invite_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_new_user_task = Utils.findRequiredView(source, R.id.iv_new_user_task, "method 'onClick'");
        view_iv_new_user_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_return_task = Utils.findRequiredView(source, R.id.iv_return_task, "method 'onClick'");
        view_iv_return_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_iv_trial_task = Utils.findRequiredView(source, R.id.iv_trial_task, "method 'onClick'");
        view_iv_trial_task.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Here the whole card layout is the tap target rather than an image inside it.
        view_layout_save_money_card = Utils.findRequiredView(source, R.id.layout_save_money_card, "method 'onClick'");
        view_layout_save_money_card.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // As with the card above, the shop layout as a whole receives taps.
        view_layout_shop = Utils.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
        view_layout_shop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The question text is both a bound field and a tap target, like the task images.
        view_tv_question = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
        view_tv_question.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is nulled before the fields are cleared.
        MakeMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind hits the check above.
        this.target = null;

        // The activity fields are cleared before the listeners, which is why the listener removal
        // below goes through the view copies held in this object.
        target.mAppContentLayout = null;
        target.mIvAchievementTask = null;
        target.mIvBg = null;
        target.mIvEveryDayTask = null;
        target.mIvInviteTask = null;
        target.mIvNewUserTask = null;
        target.mIvReturnTask = null;
        target.mIvTitleGift = null;
        target.mIvTrialTask = null;
        target.mLayoutNewUserTask = null;
        target.mLayoutOtherTask = null;
        target.mLayoutReturnTask = null;
        target.mLayoutRight = null;
        target.mLayoutSaveMoneyCard = null;
        target.mLayoutShop = null;
        target.mLayoutTitle = null;
        target.mLayoutTitleGift = null;
        target.mSwipeRefreshLayout = null;
        target.mTvMyIntegral = null;
        target.mTvQuestion = null;
        target.mTvTimer = null;
        target.mTvTitleTextSubmit = null;
        target.mViewScroll = null;
        target.mViewStatus = null;
        target.mViewTitleGiftRedDot = null;
        // Each listener holds the activity, so removing it stops the view from keeping the
        // activity reachable.
        view_iv_achievement_task.setOnClickListener(null);
        view_iv_achievement_task = null;
        view_iv_every_day_task.setOnClickListener(null);
        view_iv_every_day_task = null;
        view_iv_invite_task.setOnClickListener(null);
        view_iv_invite_task = null;
        view_iv_new_user_task.setOnClickListener(null);
        view_iv_new_user_task = null;
        view_iv_return_task.setOnClickListener(null);
        view_iv_return_task = null;
        view_iv_trial_task.setOnClickListener(null);
        view_iv_trial_task = null;
        view_layout_save_money_card.setOnClickListener(null);
        view_layout_save_money_card = null;
        view_layout_shop.setOnClickListener(null);
        view_layout_shop = null;
        view_tv_question.setOnClickListener(null);
        // After this, every reference this object held to the layout is gone and the instance
        // cannot be bound again.
        view_tv_question = null;
    }
}
