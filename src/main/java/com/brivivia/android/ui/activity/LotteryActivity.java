/*
 * Drives the points lottery screen. onCreate builds the views and starts loading. The presenter
 * then calls back with the prize list and costs, a draw result, a score update or a load failure.
 * currentScore and drawCost are shared by those callbacks and by updateDrawTips, which enables or
 * disables drawing. A draw result resets the panel and posts a LotteryResultRunnable three seconds
 * later; DrawFinishCallback then reads that runnable's activity, score and message.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;

import mvp.BasePresenter;

import account.UserManager;

import tracking.ActionTracker;

import utils.ActivityUtils;

import viewutil.ViewTintUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import widget.ScrollHelper;

import presenter.LotteryPresenter;

public class LotteryActivity extends BaseTitleActivity<LotteryPresenter> implements LotteryPresenter.Callback {
    public ImageView mIvGradeCrown;
    public IndividuationUserImageView mIvHead;
    public ImageView mIvSignRule;
    public ScrollView mLayoutScrollview;
    public LotteryPanelView mLotteryPanel;
    public TextView mTvLotteryRule;
    public TextView mTvScore;

    /**
     * Written by onLotteryInfoLoaded, onIntegralUpdated and onDrawResult, and compared against
     * drawCost in updateDrawTips.
     */
    public int currentScore;

    /**
     * Stays 0 until a non-empty prize list loads, so the tips read as free until then.
     */
    public int drawCost;

    public ScrollHelper scrollHelper;

    /**
     * Tapping start on the panel asks the presenter for a draw; the result comes back through
     * onDrawResult.
     */
    public class DrawStartCallback implements LotteryPanelView.OnStartCallback {
        public DrawStartCallback() {
        }

        @Override
        public void onStart() {
            ((LotteryPresenter) LotteryActivity.getDrawPresenter(LotteryActivity.this)).drawLottery();
            ActionTracker.onEvent("ACTION_CLICK_DRAW_LOTTERY");
        }
    }

    public class ServiceClickListener implements View.OnClickListener {
        public ServiceClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppNavigator.startServiceCenter(LotteryActivity.this.getPageSource());
        }
    }

    /**
     * Shown on the error state; it puts the loading state back before reloading, so the screen
     * does not sit on the error while waiting.
     */
    public class RetryClickListener implements View.OnClickListener {
        public RetryClickListener() {
        }

        @Override
        public void onClick(View view) {
            LotteryActivity.getScrollHelper(LotteryActivity.this).showLoading();
            ((LotteryPresenter) LotteryActivity.getReloadPresenter(LotteryActivity.this)).loadLotteryInfo();
        }
    }

    /**
     * Static accessors let the inner listeners and DrawFinishCallback reach the activity's
     * private-style state through an explicit activity argument.
     */
    public static void refreshDrawTips(LotteryActivity lotteryActivity) {
        lotteryActivity.updateDrawTips();
    }

    public static ScrollHelper getScrollHelper(LotteryActivity lotteryActivity) {
        return lotteryActivity.scrollHelper;
    }

    public static BasePresenter getDrawPresenter(LotteryActivity lotteryActivity) {
        return lotteryActivity.presenter;
    }

    public static BasePresenter getReloadPresenter(LotteryActivity lotteryActivity) {
        return lotteryActivity.presenter;
    }

    @Override
    public void onIntegralUpdated(long integral) {
        // The long score is narrowed to int for the comparison in updateDrawTips, while the view
        // shows the full long value.
        this.currentScore = (int) integral;
        TextView textView = this.mTvScore;
        // The score is stored even when the view is gone or the activity is finishing; only the
        // text update is skipped.
        if (textView == null || !ActivityUtils.isActivityAlive(this)) {
            return;
        }
        this.mTvScore.setText(String.valueOf(integral));
    }

    public final void updateDrawTips() {
        // Strictly greater blocks drawing. With drawCost 100 and currentScore 80 the panel shows
        // the shortfall tip and is disabled; at 100 and 100 it shows the cost tip and stays
        // enabled.
        if (this.drawCost > this.currentScore) {
            this.mLotteryPanel.setTips(String.format("(不足%d积分)", Integer.valueOf(this.drawCost)));
            this.mLotteryPanel.setDrawEnable(false);
            return;
        }
        this.mLotteryPanel.setTips(String.format("(消耗%d积分)", Integer.valueOf(this.drawCost)));
        this.mLotteryPanel.setDrawEnable(true);
    }

    public final void setupViews() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the rule icon appears only when rule text is
        // configured.
        this.mIvSignRule.setVisibility(TextUtils.isEmpty(AppConfig.scoreRuleText) ? 8 : 0);
        setTitleViewClickListener(R.id.iv_title_service, new ServiceClickListener());
        this.mLotteryPanel.setStartCallback(new DrawStartCallback());
        (this.scrollHelper = new ScrollHelper(this.mLayoutScrollview)).showLoading();
        this.presenter.loadLotteryInfo();
    }

    @Override
    public void onDrawResult(int prizeIndex, int score, String message) {
        // The new score is stored at once, but the score text and tips are refreshed only when the
        // panel finishes, through DrawFinishCallback.
        this.currentScore = score;
        this.mLotteryPanel.reset();
        // Let the panel spin before stopping on the drawn prize
        new Handler().postDelayed(new LotteryResultRunnable(this, prizeIndex, score, message), 3000L);
    }

    @Override
    public void onLoadFailed() {
        this.scrollHelper.showError(new RetryClickListener());
    }

    @Override
    public void onLotteryInfoLoaded(int score, String rule, int cost, List<LotteryItemInfo> list) {
        this.scrollHelper.showContent();
        // The content state is shown even for a null or empty list, but then score, cost, avatar
        // and prizes are all left untouched.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.currentScore = score;
        this.drawCost = cost;
        ViewTintUtils.loadAvatar(this.mIvHead, UserManager.getAvatar(), UserManager.getUserHeadFrame());
        // 4 is View.INVISIBLE, which keeps the crown's space. The crown is hidden when the user is
        // logged out, at level 0, or has no positive experience.
        this.mIvGradeCrown.setVisibility((!UserManager.isLoggedIn() || UserManager.getUserInfo().getLevel() == 0 || UserManager.getUserInfo().getExp() <= 0) ? 4 : 0);
        this.mIvGradeCrown.setImageResource(ActivityUtils.getGradeCrownRes(UserManager.getGradeLevel()));
        this.mTvScore.setText(String.valueOf(score));
        ArrayList<String> arrayList = new ArrayList<>();
        // The panel receives image URLs in list order, so the index a draw reports matches a
        // position in this list.
        for (LotteryItemInfo lotteryItemInfo : list) {
            arrayList.add(lotteryItemInfo.getImageUrl());
        }
        this.mLotteryPanel.setImgUrlList(arrayList);
        // Called after currentScore and drawCost are both set, so the first tips reflect the
        // loaded values.
        updateDrawTips();
        this.mTvLotteryRule.setText(String.valueOf(rule));
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setPageTitle("抽奖");
        setupViews();
        ActionTracker.onEvent("OPEN_LOTTERY_PAGE");
    }

    @OnClick(R.id.iv_sign_rule)
    public void onViewClicked(View view) {
        // Besides the id check, the dialog is skipped when no rule text is configured, which
        // matches the icon being hidden in setupViews.
        if (view.getId() != R.id.iv_sign_rule || TextUtils.isEmpty(AppConfig.scoreRuleText)) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, AppConfig.scoreRuleText);
        confirmDialog.setTitle("积分介绍");
        confirmDialog.setNegativeText("确定");
        confirmDialog.setSingleButton(true);
        confirmDialog.setButtonColor(getResources().getColor(R.color.ppx_theme));
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }
}
