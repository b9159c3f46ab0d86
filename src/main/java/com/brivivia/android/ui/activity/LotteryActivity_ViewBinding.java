/*
 * Connects a LotteryActivity to its layout. The constructor looks up each view by id, and
 * ButterKnife's Utils throws if a view is missing or has the wrong class. It then sends taps on
 * the rules icon to onViewClicked through a debounced listener. unbind undoes this once: it clears
 * the activity's fields and the listener, and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;

/**
 * Assigns LotteryActivity's view fields by id and sends the rules icon's taps to onViewClicked.
 */
public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the bindings as already
     * cleared.
     */
    public LotteryActivity target;
    /**
     * The same view as mIvSignRule, kept here so unbind can still remove its listener after the
     * activity field is nulled.
     */
    public View view_iv_sign_rule;

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;
        target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", IndividuationUserImageView.class);
        target.mIvSignRule = Utils.findRequiredViewAsType(source, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
        target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
        target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
        target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);

        // Looks up the same id again; the string names the method in the error raised if the view
        // is missing.
        view_iv_sign_rule = Utils.findRequiredView(source, R.id.iv_sign_rule, "method 'onViewClicked'");
        // The debouncing listener ignores further taps until the current one has been handled on
        // the main thread, so a quick double tap calls onViewClicked once.
        view_iv_sign_rule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is nulled before the fields are cleared.
        LotteryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind hits the check above.
        this.target = null;

        target.mIvGradeCrown = null;
        target.mIvHead = null;
        target.mIvSignRule = null;
        target.mLayoutScrollview = null;
        target.mLotteryPanel = null;
        target.mTvLotteryRule = null;
        target.mTvScore = null;
        // The listener holds the activity, so removing it stops the view from keeping the activity
        // reachable.
        view_iv_sign_rule.setOnClickListener(null);
        view_iv_sign_rule = null;
    }
}
