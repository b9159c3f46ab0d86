/*
 * Builds the user's personal page: a profile header, asset counters, a VIP entry, module sections
 * set by server config, and a message icon with a red-dot badge. onViewCreated wires the click
 * handlers, the title bar that fades in on scroll, and pull-to-refresh, then asks the presenter
 * for page config. The presenter answers through onGotMineData, which fills module 1's fixed slots
 * and the three adapter-backed lists. Login state is read from UserManager on every refresh, so
 * refreshUserInfo and refreshAssets can run any number of times. Badge changes arrive from
 * RedDotManager callbacks, and unread counts arrive from EventBus broadcasts.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.ui.activity.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentPersonalCenterNewBinding;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.PesonalModuleListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import app.core.ChannelChecker;
import app.core.CountdownManager;
import app.core.UserPreferences;
import app.core.RedDotManager;

import utils.ActivityUtils;
import util.AppUtils;

import tracking.ActionTracker;
import analytics.Analytics;

import stats.StatsTracker;

import log.Logger;

import viewutil.ViewTintUtils;
import display.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bus.EventBus;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import presenter.MinePresenter;

import account.UserManager;
import appcontext.AppContextHelper;
import lifecycle.AppActivityTracker;
import loading.LoadingHelper;
import imdata.EventArgs;
import module.ModuleNavigator;

/**
 * Acts as the presenter's view, the single click handler for the header views, and a listener for
 * both red-dot changes and bus events. Each listener is removed in the lifecycle callback that
 * matches the one where it was added.
 */
public class HomeMineNewFragment extends BaseMvpFragment<MinePresenter> implements MinePresenter.MineView, View.OnClickListener, RedDotManager.RedDotListener, EventBus.BusListener {

    /**
     * Set in createContentView. Only updateTitleBarAlpha checks it for null, so every other method
     * assumes the view has already been created.
     */
    public AppFragmentPersonalCenterNewBinding binding;
    /**
     * One adapter per list module (2, 3 and 4). Only module2Adapter also receives unread message
     * counts, through onBusCall.
     */
    public PesonalModuleListAdapter module2Adapter;
    public PesonalModuleListAdapter module3Adapter;
    public PesonalModuleListAdapter module4Adapter;
    /**
     * Title-bar opacity, kept in the range 0 to 1. It is derived from scrollOffsetY in
     * updateTitleBarAlpha.
     */
    public float titleAlpha = 0.0f;
    /**
     * The last vertical scroll position reported by the outer scroll view.
     */
    public int scrollOffsetY;
    /**
     * showModule1 writes this when a small entry's jump has the message-center type. A slot from
     * an earlier response stays here if a later response has no such entry.
     */
    public LinearLayout messageCenterSlot = null;
    /**
     * Text for the welfare-coin dialog, taken from the last response whose showWelfare was 1. An
     * empty value makes the welfare-coin tap do nothing.
     */
    public String welfareTips;
    /**
     * Together with longClickCount, this tracks the repeated long-press gesture on the settings
     * icon.
     */
    public long lastLongClickTime;
    /**
     * Used to pad the top spacer and to size the title bar so its content sits below the status
     * bar.
     */
    public int statusBarHeight;
    public int longClickCount;
    /**
     * Plays one shake on the message icon and then re-posts itself, so the shake repeats every
     * three seconds for as long as a badge is showing. Exceptions from loading or starting the
     * animation are logged and not rethrown.
     */
    public Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            // 0 is View.VISIBLE. Once both badges are hidden the runnable returns without
            // re-posting, which ends the loop.
            if (binding.viewMsgNum.getVisibility() != 0) {
                if (binding.viewMsgRedPoint.getVisibility() != 0) {
                    return;
                }
            }
            if (ActivityUtils.isAlive(HomeMineNewFragment.this.getContext()) && ActivityUtils.isAlive(HomeMineNewFragment.this)) {
                try {
                    if (HomeMineNewFragment.this.getContext() != null) {
                        Animation loadAnimation = AnimationUtils.loadAnimation(HomeMineNewFragment.this.getContext(), R.anim.app_shake);
                        HomeMineNewFragment.this.binding.ivMsg.startAnimation(loadAnimation);
                        // Re-posting from inside the runnable creates the repeat. scheduleMsgShake
                        // removes any pending copy first, so only one is ever queued.
                        HomeMineNewFragment.this.scheduleMsgShake();
                    } else {
                        Logger.debug("btgo", "Animation报错,getContext为空");
                    }
                } catch (Exception e) {
                    Logger.debug("btgo", "Animation报错,error=" + e.getMessage());
                }
            }
        }
    };
    /**
     * -1 means no click has been recorded yet, and isFastClick treats any value of 0 or below as a
     * first click.
     */
    public long lastClickTime = -1L;

    /**
     * Both actions carry an unread count, which only module2Adapter receives. Registration happens
     * in onCreate, before onViewCreated creates the adapter, so the adapter can still be null when
     * an event arrives.
     */
    @Override
    public void onBusCall(String action, Object... args) {
        if ("ACTION_GET_ALL_UNREAD_COUNT_RESULT".equals(action) || "ACTION_UNREAD_COUNT_CHANGE".equals(action)) {
            int unreadCount = EventArgs.getUnreadCount(args);
            PesonalModuleListAdapter modelAdapter = this.module2Adapter;
            if (modelAdapter != null) {
                modelAdapter.setUnreadCount(unreadCount);
            }
        }
    }

    // Treats a second click within 1.5 seconds as a repeated click.
    public final boolean isFastClick() {
        // Worked example: a click at t=10000 stores the time and returns false. A click at 11000
        // returns true and leaves the stored time unchanged. A click at 11600 is 1600 ms later, so
        // it returns false and stores 11600.
        if (this.lastClickTime <= 0 || System.currentTimeMillis() - this.lastClickTime > 1500) {
            this.lastClickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public View createContentView() {
        // Inflates the layout with the fragment's own inflater; the returned root becomes the
        // fragment's view.
        this.binding = AppFragmentPersonalCenterNewBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setPageTitle("我的");
        // 0 is VISIBLE and 8 is GONE. The ticket entry is shown only when ChannelChecker.isBtgo()
        // is true.
        if (ChannelChecker.isBtgo()) {
            this.binding.llTicket.setVisibility(0);
        } else {
            this.binding.llTicket.setVisibility(8);
        }
        // Shows the cached user state straight away, before any server response arrives.
        refreshUserInfo();
        // Removed again in onDestroyView, so red-dot callbacks stop before the binding's views are
        // gone.
        RedDotManager.getInstance().addListener(this);
        refreshMsgRedDot();
        this.statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        this.binding.viewStatus.getLayoutParams().height = this.statusBarHeight;
        // Title-bar height is 48 dp plus the status bar. For example, a 24 px status bar at 3x
        // density gives 144 + 24 = 168 px.
        this.binding.layoutTitleBar.getLayoutParams().height = AppUtils.dpToPx(48.0f) + this.statusBarHeight;
        // The inner lists do no scrolling of their own. The outer scroll view scrolls everything,
        // and the lists size themselves to their content.
        this.binding.rvPersonalMedal.setHasFixedSize(false);
        this.binding.rvPersonalMedal.setNestedScrollingEnabled(false);

        // Modules 2, 3 and 4 are set up the same way, and each adapter receives the page source.
        this.module2Adapter = new PesonalModuleListAdapter(getPageSource());
        this.binding.recyclerModule2.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerModule2.setAdapter(this.module2Adapter);
        this.binding.recyclerModule2.setHasFixedSize(false);
        this.binding.recyclerModule2.setNestedScrollingEnabled(false);

        this.module3Adapter = new PesonalModuleListAdapter(getPageSource());
        this.binding.recyclerModule3.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerModule3.setAdapter(this.module3Adapter);
        this.binding.recyclerModule3.setHasFixedSize(false);
        this.binding.recyclerModule3.setNestedScrollingEnabled(false);

        this.module4Adapter = new PesonalModuleListAdapter(getPageSource());
        this.binding.recyclerModule4.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerModule4.setAdapter(this.module4Adapter);
        this.binding.recyclerModule4.setHasFixedSize(false);
        this.binding.recyclerModule4.setNestedScrollingEnabled(false);
        // The response arrives in onGotMineData, which also stops the pull-to-refresh spinner.
        presenter.requestMineData();
        // Each of these views routes its clicks to onClick. The welfare-coin row is not in this
        // list; it gets its listener only in onGotMineData, when welfare is shown.
        for (View v : new View[]{binding.ivMsg, binding.ivSetting, binding.llCharge, binding.llIntegral, binding.llTicket,
                binding.alphaButtonLogin, binding.ivHead, binding.tvEdit, binding.ivCopyUserId, binding.tvAccount,
                binding.layoutMyMedalWall, binding.alphaLayoutVipOperate, binding.layoutVipTip}) {
            v.setOnClickListener(this);
        }

        // Stores the new offset before recomputing the title-bar opacity, because
        // updateTitleBarAlpha reads scrollOffsetY.
        this.binding.canListenScrollNestedScrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeMineNewFragment.this.scrollOffsetY = scrollY;
                HomeMineNewFragment.this.updateTitleBarAlpha();
            }
        });
        // Pulling to refresh sends the same config request as the first load, and the spinner is
        // cleared when onGotMineData runs.
        this.binding.layoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        this.binding.layoutRefresh.setOnRefreshListener(() -> {
            HomeMineNewFragment.this.refreshData();
        });
        // Long-pressing the settings icon repeatedly opens the debug page.
        this.binding.ivSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Worked example: with lastLongClickTime at 0, a press at time T is more than 4000
                // ms after it, so count becomes 1 and T is stored. A second press at T+2000 makes
                // count 2, which opens the debug page and resets the stored time to 0. The 4 s
                // window is measured from the first press, because later presses do not update the
                // stored time.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - HomeMineNewFragment.this.lastLongClickTime > 4000) {
                    HomeMineNewFragment.this.lastLongClickTime = currentTimeMillis;
                    HomeMineNewFragment.this.longClickCount = 1;
                } else {
                    HomeMineNewFragment.this.longClickCount = HomeMineNewFragment.this.longClickCount + 1;
                    if (HomeMineNewFragment.this.longClickCount >= 2) {
                        // The intent is built with the activity that AppActivityTracker reports as
                        // current, not with this fragment's own context.
                        HomeMineNewFragment.this.startActivity(new Intent(AppActivityTracker.getInstance().getCurrentActivity(), DebugActivity.class));
                        HomeMineNewFragment.this.lastLongClickTime = 0;
                    }
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RedDotManager.getInstance().removeListener(this);
        // Without this removal, a queued shake could run after the view is destroyed.
        this.binding.ivMsg.removeCallbacks(this.shakeRunnable);
    }

    public final void updateTitleBarAlpha() {
        // setUserVisibleHint can call this before createContentView has run, which is why this
        // method checks the binding for null.
        if (this.binding == null) {
            return;
        }
        // Opacity is the scroll offset divided by 60 dp, capped at 1. For example, if 60 dp is 180
        // px, an offset of 90 gives 0.5, and an offset of 360 gives 2.0, which is clamped to 1.
        int maxOffset = ViewUtils.dpToPx(60.0f);
        this.titleAlpha = (((float) this.scrollOffsetY) * 1.0f) / ((float) maxOffset);
        float alpha = this.titleAlpha;
        if (alpha > 1.0f) {
            this.titleAlpha = 1.0f;
        }
        View view = this.binding.viewDividerTitleBar;
        if (view != null) {
            // The divider appears only when the title bar is fully opaque.
            view.setVisibility(this.titleAlpha == 1.0f ? View.VISIBLE : View.GONE);
        }
        this.binding.tvMineTitle.setAlpha(this.titleAlpha);
        this.binding.viewBg.setAlpha(this.titleAlpha);
        float currentAlpha = this.titleAlpha;
        // The icons dim and then brighten as the title fades in. Alpha 0 gives 1.0, alpha 0.4
        // gives 0.4, alpha 0.5 drops to 0.25, and alpha 1 gives 0.75 + 0.25 = 1.0.
        if (currentAlpha < 0.5f) {
            this.binding.ivMsg.setAlpha((float) (1.0d - (((double) currentAlpha) * 1.5d)));
            this.binding.ivSetting.setAlpha((float) (1.0d - (((double) this.titleAlpha) * 1.5d)));
            return;
        }
        this.binding.ivMsg.setAlpha((float) ((((double) (currentAlpha - 0.5f)) * 1.5d) + 0.25d));
        this.binding.ivSetting.setAlpha((float) ((((double) (this.titleAlpha - 0.5f)) * 1.5d) + 0.25d));
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateTitleBarAlpha();
            ActionTracker.trackPage("OPEN_TAB_MINE");
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshMsgRedDot();
    }

    /**
     * Rebuilds the header from UserManager for both the logged-in and logged-out states, then
     * updates the VIP label, the asset counters and the settings red dot.
     */
    public final void refreshUserInfo() {
        boolean isLoggedIn = UserManager.isLoggedIn();
        // Starts as VISIBLE (0) and is reused later for the settings red dot.
        int visibility = 0;
        if (isLoggedIn) {
            ViewTintUtils.clearTint(this.binding.ivHead);
            ViewTintUtils.setTintColor(this.binding.tvNickname, AppContextHelper.getAppContext().getResources().getColor(R.color.ppx_text_title));
            this.binding.tvNickname.setText(UserManager.getUserInfo().getNickName());
            Glide.with(this).load(UserManager.getUserInfo().getUserHeadUrl()).placeholder(R.drawable.app_img_default_icon).circleCrop().into(this.binding.ivHead);
            this.binding.tvAccount.setText("uid：" + UserManager.getUserId());
            this.binding.alphaButtonLogin.setVisibility(8);
            this.binding.tvEdit.setVisibility(0);
            this.binding.layoutUserInfo.setVisibility(0);
        } else {
            // When logged out, the message badges, the profile block and the IP row are all
            // hidden, and the login button is shown instead.
            ViewTintUtils.applyTint(this.binding.ivHead);
            this.binding.viewMsgNum.setVisibility(8);
            this.binding.viewMsgRedPoint.setVisibility(8);
            this.binding.alphaButtonLogin.setVisibility(0);
            this.binding.tvEdit.setVisibility(8);
            this.binding.layoutUserInfo.setVisibility(8);
            // the last user's medals and city go with them
            this.binding.rvPersonalMedal.setDatas(null);
            this.binding.layoutIpaddress.getRoot().setVisibility(8);
        }
        // If logged out or at VIP level 0 or below, the label is "开通". Levels 1 to 3 give "升级",
        // and level 4 or above gives "进入"; for example, level 2 gives "升级".
        this.binding.tvVipOperate.setText((!UserManager.isLoggedIn() || UserManager.getVipLevel() <= 0) ? "开通" : UserManager.getVipLevel() > 3 ? "进入" : "升级");
        this.binding.tvGoCoinCountTxt.setText(AppUtils.formatText(getString(R.string.ppx_go_coin)));
        refreshAssets();
        if (UserManager.isLoggedIn()) {
            // The settings red dot is shown only to logged-in users who have not yet opened the
            // game preference page.
            boolean hasOpenedGamePreferenceActivity = UserPreferences.getInstance().hasOpenedGamePreferenceActivity();
            if (hasOpenedGamePreferenceActivity) {
                visibility = 8;
            }
            this.binding.viewSettingRedPoint.setVisibility(visibility);
            return;
        }
        this.binding.viewSettingRedPoint.setVisibility(8);
    }

    public final void refreshMsgRedDot() {
        // Reads red-dot category 4. A count takes priority over the plain dot, and counts above 99
        // are capped: 42 shows "42", while 150 shows "99+". Both visible branches start the shake
        // loop.
        int redDotCount = RedDotManager.getInstance().getRedDotCount(4);
        if (redDotCount > 0) {
            scheduleMsgShake();
            this.binding.viewMsgNum.setVisibility(0);
            this.binding.viewMsgRedPoint.setVisibility(8);
            String countText = String.valueOf(redDotCount);
            if (redDotCount > 99) {
                countText = "99+";
            }
            this.binding.viewMsgNum.setText(countText);
        } else if (RedDotManager.getInstance().isRedDotVisible(4)) {
            this.binding.viewMsgNum.setVisibility(8);
            this.binding.viewMsgRedPoint.setVisibility(0);
            scheduleMsgShake();
        } else {
            // With both badges hidden, any shake still queued returns on its next run without
            // re-posting.
            this.binding.viewMsgNum.setVisibility(8);
            this.binding.viewMsgRedPoint.setVisibility(8);
        }
    }

    /**
     * Logged-in values come straight from UserManager; when logged out, every counter shows "0".
     */
    public final void refreshAssets() {
        if (UserManager.isLoggedIn()) {
            this.binding.tvTicketCount.setText(UserManager.getTicketCount());
            this.binding.tvGoCoinCount.setText(UserManager.getGoCoinCount());
            this.binding.tvPointCount.setText(UserManager.getPointCount());
            this.binding.tvWelfareCoinCount.setText(UserManager.getWelfareCoinCount());
            return;
        }
        this.binding.tvTicketCount.setText("0");
        this.binding.tvGoCoinCount.setText("0");
        this.binding.tvPointCount.setText("0");
        this.binding.tvWelfareCoinCount.setText("0");
    }

    /**
     * Sends the same request as the first load; the result comes back through onGotMineData.
     */
    private void refreshData() {
        presenter.requestMineData();
    }

    public static HomeMineNewFragment newInstance() {
        return new HomeMineNewFragment();
    }

    public final void scheduleMsgShake() {
        // Removing before posting means repeated calls, such as one per red-dot change, never
        // stack up. The shake fires 3 s after the most recent call.
        this.binding.ivMsg.removeCallbacks(this.shakeRunnable);
        this.binding.ivMsg.postDelayed(this.shakeRunnable, 3000);
    }

    @Override
    public void onClick(View view) {
        // For the entries that need a login, a logged-out tap opens the login page, and
        // isFastClick blocks a second open within 1.5 s. Logged-in paths never consult
        // isFastClick.
        switch (view.getId()) {
            case R.id.layout_my_medal_wall:
                StatsTracker.trackClick(wrapTitle("勋章墙"));
                AppNavigator.openMedalWall();
                return;
            case R.id.alpha_button_login:
                if (isFastClick()) {
                    return;
                }
                AppNavigator.openLogin();
                return;
            case R.id.alpha_layout_vip_operate:
            case R.id.layout_vip_tip:
                // The VIP click is logged before the login check, so logged-out taps are counted
                // as well.
                Analytics.logEvent("NEW_ACTION_CLICK_HOMEMINE_VIP");
                if (!UserManager.isLoggedIn()) {
                    if (isFastClick()) {
                        return;
                    }
                    ToastUtils.show("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                AppNavigator.openVipPage();
                return;
            case R.id.iv_copy_user_id:
            case R.id.tv_account:
                // Copies whatever uid UserManager holds at the moment of the click.
                ActivityUtils.copyToClipboard(UserManager.getUserId());
                ToastUtils.show("账号复制成功");
                return;
            case R.id.iv_head:
            case R.id.tv_edit:
                if (!UserManager.isLoggedIn()) {
                    if (isFastClick()) {
                        return;
                    }
                    AppNavigator.openLogin();
                    return;
                }
                StatsTracker.trackClick(wrapTitle("个人资料"));
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                return;
            case R.id.iv_msg:
                if (!UserManager.isLoggedIn()) {
                    if (isFastClick()) {
                        return;
                    }
                    showToast("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                StatsTracker.trackClick(wrapTitle("消息中心"));
                AppNavigator.openMessageCenter();
                return;
            case R.id.iv_setting:
                StatsTracker.trackClick(wrapTitle("设置"));
                AppNavigator.openSetting();
                return;
            case R.id.ll_charge:
                if (!UserManager.isLoggedIn()) {
                    if (isFastClick()) {
                        return;
                    }
                    showToast("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                StatsTracker.trackClick(wrapTitle("金币充值"));
                AppNavigator.startCoinRecharge();
                ActionTracker.trackAction("ACTION_CLICK_CHARGE");
                return;
            case R.id.ll_integral:
                StatsTracker.trackClick(wrapTitle("积分"));
                // The integral page opens without any login check.
                AppNavigator.openIntegral(true);
                return;
            case R.id.ll_ticket:
                if (!UserManager.isLoggedIn()) {
                    if (isFastClick()) {
                        return;
                    }
                    showToast("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                StatsTracker.trackClick(wrapTitle("点券充值"));
                AppNavigator.startCouponRecharge();
                ActionTracker.trackAction("ACTION_CLICK_CHARGE");
                return;
            case R.id.ll_welfare_coin:
                // The dialog needs tips from a response with showWelfare equal to 1; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(this.welfareTips)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), this.welfareTips);
                    confirmDialog.setCancelable(true);
                    confirmDialog.setDialogTitle("福利币说明");
                    confirmDialog.setConfirmButton("知道了", null);
                    confirmDialog.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onGotMineData(MineConfigResp mineConfigResp) {
        // The response can arrive after the host activity is finishing or the fragment is
        // detached; in that case no views are updated.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        this.binding.layoutRefresh.setRefreshing(false);
        Logger.debug(CountdownManager.TAG, "onGotMineDataFinish倒计时参数：" + mineConfigResp.getActEndTime());
        // Any earlier countdown is stopped before the new end time is set. The timer restarts only
        // if the end time is positive, so a value of 0 or below leaves it stopped.
        CountdownManager.getInstance().stopTimer();
        CountdownManager.getInstance().setEndTime(mineConfigResp.getActEndTime());
        if (mineConfigResp.getActEndTime() > 0) {
            CountdownManager.getInstance().startTimer();
        }
        // Only a MainActivity host is asked to refresh its newbie welfare float, and only for a
        // logged-in user.
        if (UserManager.isLoggedIn() && getActivity() != null && (getActivity() instanceof MainActivity)) {
            ((MainActivity) getActivity()).refreshNewbieWelfareFloat();
        }
        // No branch hides this row again, so once a response with showWelfare equal to 1 makes it
        // visible, it stays visible for the life of the view.
        if (mineConfigResp.getShowWelfare() == 1) {
            this.binding.llWelfareCoin.setVisibility(0);
            this.binding.llWelfareCoin.setOnClickListener(this);
            this.welfareTips = mineConfigResp.getWelfareTips();
        }
        this.binding.tvVipTip.setText(Html.fromHtml(mineConfigResp.getVipTips() + ""));
        if (UserManager.isLoggedIn()) {
            // Medals are filled only for logged-in users; refreshUserInfo clears them on logout.
            this.binding.rvPersonalMedal.setDatas(UserManager.getUserInfo().getMedalList());
        }
        showModule1(mineConfigResp.getModule1());
        // Each list is cleared before it is refilled, so repeated refreshes do not duplicate rows.
        // A null module hides its section, while an empty non-null list still shows it.
        this.module2Adapter.clear();
        if (mineConfigResp.getModule2() != null) {
            this.binding.layoutModule2.setVisibility(0);
            this.module2Adapter.addData(mineConfigResp.getModule2());
            this.module2Adapter.notifyDataSetChanged();
        } else {
            this.binding.layoutModule2.setVisibility(8);
        }
        this.module3Adapter.clear();
        if (mineConfigResp.getModule3() != null) {
            this.binding.layoutModule3.setVisibility(0);
            this.module3Adapter.addData(mineConfigResp.getModule3());
            this.module3Adapter.notifyDataSetChanged();
        } else {
            this.binding.layoutModule3.setVisibility(8);
        }
        this.module4Adapter.clear();
        if (mineConfigResp.getModule4() != null) {
            this.binding.layoutModule4.setVisibility(0);
            this.module4Adapter.addData(mineConfigResp.getModule4());
            this.module4Adapter.notifyDataSetChanged();
        } else {
            this.binding.layoutModule4.setVisibility(8);
        }
        // The IP row appears only when UserManager has a non-empty address.
        String ipAddress = UserManager.getIpAddress();
        if (!TextUtils.isEmpty(ipAddress)) {
            this.binding.layoutIpaddress.getRoot().setVisibility(0);
            this.binding.layoutIpaddress.loginButton.setText(ipAddress);
        } else {
            this.binding.layoutIpaddress.getRoot().setVisibility(8);
        }
        LoadingHelper.hide();
    }

    @Override
    public void onUserInfoChanged() {
        // Uses the same guard as onGotMineData, so a user-info change that arrives after detach is
        // ignored.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            refreshUserInfo();
        }
    }

    // Type 1 entries fill the three large slots, the rest fill the four small slots.
    public final void showModule1(List<PersonalMouleInfo> list) {
        // A null or empty list hides the whole of module 1.
        if (list == null || list.size() == 0) {
            this.binding.layoutModule1.setVisibility(8);
            return;
        }
        this.binding.layoutModule1.setVisibility(0);
        ArrayList<PersonalMouleInfo> bigList = new ArrayList<>();
        ArrayList<PersonalMouleInfo> smallList = new ArrayList<>();
        // Splits the entries into big and small while keeping their original order.
        for (PersonalMouleInfo personalMouleInfo : list) {
            if (personalMouleInfo.getType() == 1) {
                bigList.add(personalMouleInfo);
            } else {
                smallList.add(personalMouleInfo);
            }
        }
        if (bigList.size() == 0) {
            this.binding.llM1Big.setVisibility(8);
        } else {
            this.binding.llM1Big.setVisibility(0);
            LinearLayout[] bigSlots = {this.binding.layoutM1P1, this.binding.layoutM1P2, this.binding.layoutM1P3};
            final ImageView[] bigIcons = {this.binding.ivM1P1, this.binding.ivM1P2, this.binding.ivM1P3};
            final TextView[] bigTitles = {this.binding.tvM1P1, this.binding.tvM1P2, this.binding.tvM1P3};
            // All three big slots are hidden first, then up to three are shown. Extra entries are
            // dropped, and the loop stops at the first null entry: for example, [A, null, B] shows
            // only A.
            for (int i = 0; i < 3; i++) {
                bigSlots[i].setVisibility(8);
            }
            for (int i = 0; i < bigList.size() && bigList.get(i) != null && i <= 2; i++) {
                bigSlots[i].setVisibility(0);
                final PersonalMouleInfo bigInfo = bigList.get(i);
                Glide.with(bigIcons[i].getContext()).load(bigInfo.getIconUrl()).into(bigIcons[i]);
                bigTitles[i].setText(bigInfo.getSubtitle());
                if (bigInfo.getJumpInfo() != null) {
                    // The referer is set on the entry's jump info before any click, so the jump
                    // carries this page as its source.
                    bigInfo.getJumpInfo().setReferer(getPageSource());
                }
                bigSlots[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click logs the title to both trackers, performs the jump, and then
                        // calls ModuleNavigator with the same title.
                        HashMap params = new HashMap();
                        params.put("title", bigInfo.getTitle());
                        Analytics.logEventWithParams("NEW_ACTION_CLICK_HOMEMINE_MODULE", params);
                        AppNavigator.jump(bigInfo.getJumpInfo());
                        StatsTracker.trackClick(HomeMineNewFragment.wrapTitle(bigInfo.getTitle()));
                        ModuleNavigator.navigateModule(HomeMineNewFragment.this.getHostActivity(), HomeMineNewFragment.this.getPageSource(), bigInfo.getTitle());
                    }
                });
            }
        }
        // With no small entries, both the small row and its divider line are hidden.
        if (smallList.size() == 0) {
            this.binding.llM1Small.setVisibility(8);
            this.binding.viewLineM1.setVisibility(8);
            return;
        }
        this.binding.llM1Small.setVisibility(0);
        this.binding.viewLineM1.setVisibility(0);
        LinearLayout[] smallSlots = {this.binding.layoutM1Q1, this.binding.layoutM1Q2, this.binding.layoutM1Q3, this.binding.layoutM1Q4};
        final ImageView[] smallIcons = {this.binding.ivM1Q1, this.binding.ivM1Q2, this.binding.ivM1Q3, this.binding.ivM1Q4};
        final TextView[] smallTitles = {this.binding.tvM1Q1, this.binding.tvM1Q2, this.binding.tvM1Q3, this.binding.tvM1Q4};
        // Works like the big slots but with four: all are hidden, then up to four are filled,
        // stopping at the first null entry.
        for (int i = 0; i < 4; i++) {
            smallSlots[i].setVisibility(8);
        }
        for (int i = 0; i < smallList.size() && smallList.get(i) != null && i <= 3; i++) {
            smallSlots[i].setVisibility(0);
            final PersonalMouleInfo smallInfo = smallList.get(i);
            if (smallInfo.getJumpInfo() != null && smallInfo.getJumpInfo().getType() == JumpInfo.TYPE_MESSAGE_CENTER) {
                // If several small entries open the message center, the last one shown is kept.
                this.messageCenterSlot = smallSlots[i];
            }
            Glide.with(smallIcons[i].getContext()).load(smallInfo.getIconUrl()).into(smallIcons[i]);
            smallTitles[i].setText(smallInfo.getTitle());
            if (smallInfo.getJumpInfo() != null) {
                smallInfo.getJumpInfo().setReferer(getPageSource());
            }
            smallSlots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap params = new HashMap();
                    params.put("title", smallInfo.getTitle());
                    Analytics.logEventWithParams("NEW_ACTION_CLICK_HOMEMINE_MODULE", params);
                    AppNavigator.jump(smallInfo.getJumpInfo());
                    StatsTracker.trackClick(HomeMineNewFragment.wrapTitle(smallInfo.getTitle()));
                    ModuleNavigator.navigateModule(HomeMineNewFragment.this.getHostActivity(), HomeMineNewFragment.this.getPageSource(), smallInfo.getTitle());
                }
            });
        }
    }

    @Override
    public MinePresenter createPresenter() {
        // Binds the presenter to this fragment as its view.
        return new MinePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate rather than with the view, so events can arrive while the view or
        // adapters do not exist yet.
        EventBus.register(this, "ACTION_GET_ALL_UNREAD_COUNT_RESULT");
        EventBus.register(this, "ACTION_UNREAD_COUNT_CHANGE");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this listener from every action it subscribed to.
        EventBus.unregister(this);
    }

    /**
     * Builds the label sent to StatsTracker. A null or empty title gives "", and "设置" becomes
     * "我的-设置".
     */
    public static String wrapTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return "我的-" + title;
    }

    public void scrollToTop() {
        // Jumps straight to the top without animation.
        this.binding.canListenScrollNestedScrollView.scrollTo(0, 0);
    }
}
