/*
 * Renders the earn-points task hub. onCreate sizes a transparent title bar under the status bar
 * and ties its fade to the scroll position. setupViews prepares pull-to-refresh and attaches or
 * reuses the sign-in fragment, and refreshData then loads the presenter data and the sign-in info.
 * The presenter reports back through onMakeMoneyDataLoaded, onRefreshFailed or onIntegralUpdated,
 * and those callbacks fill the score and task cards. Clicks are dispatched by view id to the
 * matching navigation.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.core.AppNavigator;

import tracking.ActionTracker;
import analytics.Analytics;

import utils.ActivityUtils;
import util.AppUtils;

import display.ImmersiveHelper;
import display.ViewUtils;

import model.MakeMoneyData;

import java.util.HashMap;

import toast.ToastUtils;

import presenter.MakeMoneyPresenter;

import image.GlideOptions;

public class MakeMoneyActivity extends BaseTitleActivity<MakeMoneyPresenter> implements MakeMoneyPresenter.Callback {
    public LinearLayout mAppContentLayout;
    public ImageView mIvAchievementTask;
    public ImageView mIvBg;
    public ImageView mIvEveryDayTask;
    public ImageView mIvInviteTask;
    public ImageView mIvNewUserTask;
    public ImageView mIvReturnTask;
    public ImageView mIvTitleGift;
    public ImageView mIvTrialTask;
    public ConstraintLayout mLayoutNewUserTask;
    public ConstraintLayout mLayoutOtherTask;
    public ConstraintLayout mLayoutReturnTask;
    public LinearLayout mLayoutRight;
    public ConstraintLayout mLayoutSaveMoneyCard;
    public ConstraintLayout mLayoutShop;
    public LinearLayout mLayoutTitle;
    public AlphaFrameLayout mLayoutTitleGift;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public TextView mTvMyIntegral;
    public TextView mTvQuestion;
    public TimerTextView mTvTimer;
    public Button mTvTitleTextSubmit;
    public NestedScrollView mViewScroll;
    public View mViewStatus;
    public View mViewTitleGiftRedDot;

    /**
     * Holds a mutate() copy of the white color drawable, so changing its alpha does not affect
     * other users of the same resource.
     */
    public Drawable titleBackground;

    /**
     * Used twice in onCreate: as the height of the status spacer and as an addition to the title
     * height.
     */
    public int statusBarHeight;

    /**
     * Null until a load delivers an invite_task option; while null, tapping the invite card only
     * shows a toast.
     */
    public JumpInfo inviteJumpInfo;

    /**
     * These flags are reset at the start of each load, so a task missing from a later refresh is
     * hidden again.
     */
    public boolean hasNewUserTask = false;

    public boolean hasReturnTask = false;

    /**
     * Also reused from the FragmentManager when the activity is recreated and the fragment was
     * restored.
     */
    public SignInFragment signInFragment = null;

    /**
     * Same literal as the tag used in setupViews.
     */
    public final String signInFragmentTag = "FRAGMENT_SIGN_IN_TAG";

    /**
     * The static helpers let the anonymous scroll and refresh listeners call the instance methods.
     */
    public static void applyScrollOffset(MakeMoneyActivity makeMoneyActivity, float offset) {
        makeMoneyActivity.updateTitleAlpha(offset);
    }

    public static void triggerRefresh(MakeMoneyActivity makeMoneyActivity) {
        makeMoneyActivity.refreshData();
    }

    /**
     * A refresh reloads the presenter data and the sign-in info. signInFragment stays null until
     * setupViews assigns it.
     */
    public final void refreshData() {
        this.presenter.loadData();
        SignInFragment signInFragment = this.signInFragment;
        if (signInFragment != null) {
            signInFragment.loadSignInfo();
        }
    }

    public final void updateTitleAlpha(float offset) {
        // min is the scroll fraction of 73 dp, clamped to 1. If 73 dp is 219 px, an offset of
        // 109.5 gives min 0.5 and alpha (int)127.5 = 127, and any offset of 219 or more gives 255.
        float min = Math.min(1.0f, offset / ViewUtils.dpToPx(73.0f));
        int alpha = (int) Math.min(255.0f, 255.0f * min);
        Drawable background = this.mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // Only at the very top is the back icon tinted white against the page; once scrolled, the
        // tint is cleared.
        if (offset < 1.0f) {
            ImageViewCompat.setImageTintList(this.mBackImageView, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(this.mBackImageView, null);
        }
        this.titleView.setAlpha(min);
        // At exactly 0 the title and question text are white at full opacity; at any other scroll
        // they switch to the title color, and the title fades in with min.
        if (min == 0.0f) {
            this.titleView.setTextColor(-1);
            this.titleView.setAlpha(1.0f);
            this.mTvQuestion.setTextColor(-1);
            this.mTvQuestion.setAlpha(1.0f);
            return;
        }
        this.titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        this.mTvQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));
    }

    @Override
    public void onMakeMoneyDataLoaded(MakeMoneyData makeMoneyData) {
        // Stops the spinner first, whether the load came from a pull or from refreshData.
        this.mSwipeRefreshLayout.setRefreshing(false);
        // Clearing these before the loop means only options present in this response can show a
        // card or set the invite target.
        this.hasNewUserTask = false;
        this.hasReturnTask = false;
        this.inviteJumpInfo = null;
        this.mTvMyIntegral.setText(String.valueOf(makeMoneyData.getIntegral()));
        for (MakeMoneyOptionInfo makeMoneyOptionInfo : makeMoneyData.getOptions()) {
            // A switch on a null String throws NullPointerException, so this emptiness check must
            // stay before the switch.
            if (!TextUtils.isEmpty(makeMoneyOptionInfo.getType())) {
                String type = makeMoneyOptionInfo.getType();
                switch (type) {
                    case "invite_task":
                        this.inviteJumpInfo = makeMoneyOptionInfo.getJumpInfo();
                        break;
                    case "newuser_task":
                        if (!TextUtils.isEmpty(makeMoneyOptionInfo.getImageUrl())) {
                            this.hasNewUserTask = true;
                            this.mLayoutNewUserTask.setVisibility(0);
                            Glide.with(this).load(makeMoneyOptionInfo.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT).into(this.mIvNewUserTask);
                        }
                        break;
                    case "goback_task":
                        // The return-task card needs both an image and a positive end time;
                        // without a time the timer has nothing to count to.
                        if (!TextUtils.isEmpty(makeMoneyOptionInfo.getImageUrl()) && makeMoneyOptionInfo.getEndTime() > 0) {
                            this.hasReturnTask = true;
                            this.mLayoutReturnTask.setVisibility(0);
                            Glide.with(this).load(makeMoneyOptionInfo.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT).into(this.mIvReturnTask);
                            // The end time must be set before start so the timer counts toward the
                            // new value.
                            this.mTvTimer.setEndTime(makeMoneyOptionInfo.getEndTime());
                            this.mTvTimer.start();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The final visibility is decided by the flags, so a card shown by an earlier load is
        // hidden when its option is absent now.
        this.mLayoutNewUserTask.setVisibility(this.hasNewUserTask ? 0 : 8);
        this.mLayoutReturnTask.setVisibility(this.hasReturnTask ? 0 : 8);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_make_money;
    }

    @Override
    public void onRefreshFailed() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    public final void setupViews() {
        // Progress is placed in absolute offsets (0 to 250 px), and a 100 px pull triggers
        // onRefresh, which reloads everything through refreshData.
        this.mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        this.mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        this.mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        this.mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MakeMoneyActivity.triggerRefresh(MakeMoneyActivity.this);
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // On a fresh start no tagged fragment exists, so one is created and added; after
        // recreation the restored one is found instead, which avoids a duplicate.
        if (supportFragmentManager.findFragmentByTag(signInFragmentTag) == null) {
            this.signInFragment = SignInFragment.newInstance();
            beginTransaction.add(R.id.layout_sign_in, this.signInFragment, signInFragmentTag);
        } else if (this.signInFragment == null && (supportFragmentManager.findFragmentByTag(signInFragmentTag) instanceof SignInFragment)) {
            // The instanceof check guards the cast in case another fragment holds the same tag.
            this.signInFragment = (SignInFragment) supportFragmentManager.findFragmentByTag(signInFragmentTag);
        }
        // commitAllowingStateLoss commits even after state is saved, at the cost of possibly
        // losing this transaction. When the fragment was reused, the transaction is empty.
        beginTransaction.commitAllowingStateLoss();
    }

    @OnClick
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_achievement_task:
                AppNavigator.openTask(4);
                break;
            case R.id.iv_every_day_task:
                AppNavigator.openTask(2);
                break;
            case R.id.iv_invite_task:
                JumpInfo jumpInfo = this.inviteJumpInfo;
                // The invite needs both a jump info and a jump URL; otherwise a not-yet-open toast
                // is shown.
                if (jumpInfo != null && jumpInfo.getJumpUrl() != null) {
                    AppNavigator.openInvite(this.inviteJumpInfo.getJumpUrl(), this.inviteJumpInfo.getJumpTitle(), getPageSource());
                    break;
                } else {
                    ToastUtils.show("活动暂未开放");
                    break;
                }
            case R.id.iv_new_user_task:
                ActionTracker.onEvent("ACTION_CLICK_NEW_USER_TASK");
                AppNavigator.openTask(3);
                break;
            case R.id.iv_return_task:
                AppNavigator.openReturnTask();
                break;
            case R.id.iv_trial_task:
                AppNavigator.openTrialTask();
                break;
            case R.id.layout_save_money_card:
                AppNavigator.openSaveMoneyCard();
                break;
            case R.id.layout_shop:
                AppNavigator.openIntegralMall();
                ActionTracker.onEvent("ACTION_CLICK_INTEGRAL_MALL");
                break;
            case R.id.tv_question:
                AppNavigator.openQuestion(0);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ImmersiveHelper.setLightStatusBar(this, false);
        // The spacer matches the status bar, and the title bar is 49 dp plus that height, so the
        // title sits under the translucent status area.
        this.statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        this.mViewStatus.getLayoutParams().height = this.statusBarHeight;
        this.mLayoutTitle.getLayoutParams().height = AppUtils.dpToPx(49.0f) + this.statusBarHeight;
        // The inner title bar is made transparent so the fading mLayoutTitle background shows
        // through.
        this.mTitleBar.setBackgroundResource(android.R.color.transparent);
        Drawable mutate = getResources().getDrawable(R.color.ppx_view_white).mutate();
        this.titleBackground = mutate;
        this.mLayoutTitle.setBackground(mutate);
        this.mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is widened to float; only the vertical offset drives the fade.
                MakeMoneyActivity.applyScrollOffset(MakeMoneyActivity.this, scrollY);
            }
        });
        // Applies the at-top look before any scroll event arrives.
        updateTitleAlpha(0.0f);
        setPageTitle("任务赚金");
        // setupViews runs before refreshData so the first load also reaches the sign-in fragment.
        setupViews();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started for the return task, which could still be running from the
        // last load.
        TimerTextView timerTextView = this.mTvTimer;
        if (timerTextView != null) {
            timerTextView.stop();
        }
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("entranceID", "28");
        hashMap.put("entranceName", "任务赚金");
        // stayDuration comes from the base activity, and the entrance id and name tag this page in
        // the report.
        hashMap.put("duration", String.valueOf(this.stayDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
    }

    @Override
    public MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this);
    }

    @Override
    public void onIntegralUpdated(long integral) {
        this.mTvMyIntegral.setText(String.valueOf(integral));
    }
}
