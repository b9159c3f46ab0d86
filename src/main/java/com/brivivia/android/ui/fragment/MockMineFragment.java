/*
 * Profile screen whose views come from a view-binding class inflated in createContentView.
 * onViewCreated fills the user header, asks MinePresenter for data, sizes the status bar spacer
 * and the title bar, and hooks up scrolling and pull to refresh. Scrolling fades the title bar in
 * over the first 60dp and switches the settings icon and the status bar style about halfway. The
 * presenter callbacks return early once the activity is gone or finishing or the fragment is
 * detached. Taps on the listed ids go through onClick, where login-gated entries send logged-out
 * users to login first.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentMockMineBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import utils.ActivityUtils;
import util.AppUtils;

import display.ImmersiveHelper;
import display.ViewUtils;

import toast.ToastUtils;

import presenter.MinePresenter;

import account.UserManager;

public class MockMineFragment extends BaseMvpFragment<MinePresenter> implements
        MinePresenter.MineView, View.OnClickListener {

    /**
     * Set in createContentView; every update method reads it, so none of them can run before the
     * content view exists.
     */
    public AppFragmentMockMineBinding binding;
    /**
     * Ranges from 0 (transparent title bar) to 1 (opaque); recomputed from scrollY in
     * updateTitleAlpha.
     */
    public float titleAlpha = 0;
    public int statusBarHeight;
    /**
     * Latest vertical scroll offset in pixels, saved by the scroll listener so updateTitleAlpha
     * can also run later from setUserVisibleHint.
     */
    public int scrollY;

    public static MockMineFragment newInstance() {
        return new MockMineFragment();
    }

    @Override
    public View createContentView() {
        binding = AppFragmentMockMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onUserInfoChanged() {
        // Skips the update once the host activity is gone or finishing or the fragment is
        // detached.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        updateUserInfo();
    }

    /**
     * Logged-in users get their avatar loaded circle-cropped, with the default head image shown
     * while it loads and if it fails, plus their nickname and account. Logged-out users get the
     * default head and the login button, and the user info block is hidden.
     */
    public final void updateUserInfo() {
        if (UserManager.isLoggedIn()) {
            Glide.with(this)
                    .asBitmap()
                    .load(UserManager.getAvatar())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .circleCrop()
                    .into(binding.ivHead);
            binding.tvNickname.setText(UserManager.getNickname());
            binding.tvAccount.setText("账号：" + UserManager.getUserName());
            binding.alphaButtonLogin.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);

        } else {
            binding.ivHead.setImageResource(R.drawable.app_ic_head_default);
            binding.alphaButtonLogin.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGotMineData(MineConfigResp resp) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // Only ends the pull-to-refresh spinner; no field of resp is read here.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    @OnClick({R.id.iv_setting, R.id.alpha_button_login, R.id.iv_head, R.id.iv_edit, R.id.layout_gift,
            R.id.layout_jinbi, R.id.layout_voucher, R.id.layout_user_protocol, R.id.layout_user_privacy,
            R.id.layout_user_feedback})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_setting:
                AppNavigator.openSetting();
                break;

            case R.id.alpha_button_login:
                AppNavigator.openLogin();
                break;

            // The avatar and the edit icon share one branch: logged-out users go to login,
            // logged-in users open UserInfoActivity.
            case R.id.iv_head:
            case R.id.iv_edit:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                } else {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;

            case R.id.layout_gift:
                AppNavigator.startMyGifts();
                break;

            case R.id.layout_jinbi:
                // Unlike the other login-gated entries, this one also shows a toast before opening
                // login.
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    AppNavigator.openLogin();
                } else {
                    AppNavigator.startCoinRecharge();
                }
                break;

            case R.id.layout_voucher:
                AppNavigator.startMyCoupons(getPageSource());
                break;

            case R.id.layout_user_protocol:
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolUrl());
                break;

            case R.id.layout_user_privacy:
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getPrivacyUrl());
                break;

            case R.id.layout_user_feedback:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                } else {
                    AppNavigator.openFeedback(7, "盒子问题");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateUserInfo();

        presenter.requestMineData();

        // Status bar height in pixels, used to size the spacer view and to extend the title bar
        // beneath it.
        statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        // The title bar is 48dp plus the status bar height, so its 48dp content area sits below
        // the status bar.
        binding.layoutTitleBar.getLayoutParams().height = AppUtils.dpToPx(48f) + statusBarHeight;

        // The cast picks the listener type this scroll view expects; each scroll event ends up in
        // onScrollChanged.
        binding.scrollView.setOnScrollChangeListener((CanListenScrollNestedScrollView.ScrollChangeListener)
                (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(view1, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull to refresh reloads the same data; onGotMineData stops the spinner.
        binding.refreshLayout.setOnRefreshListener(() -> refreshData());

        // A static flag on MockActivity hides the optional section.
        if (MockActivity.sDontShowDownload) {
            binding.layoutOptional.setVisibility(View.GONE);
        }
    }

    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, final int newScrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = newScrollY;
        updateTitleAlpha();
    }

    /**
     * The fade threshold is 60dp converted to pixels; at density 3 that is 180px. A scrollY of 90
     * gives alpha 0.5, and 270 gives 1.5, which is clamped to 1.
     */
    public final void updateTitleAlpha() {
        final int threshold = ViewUtils.dpToPx(60f);
        titleAlpha = 1f * scrollY / threshold;
        if (titleAlpha > 1f) {
            titleAlpha = 1f;
        }
        // The title divider is shown only at full opacity, that is, once scrollY reaches the
        // threshold.
        if (binding.viewTitleLine != null) {
            binding.viewTitleLine.setVisibility(titleAlpha == 1 ? View.VISIBLE : View.GONE);
        }
        binding.titleBackground.setAlpha(titleAlpha);
        binding.titleText.setAlpha(titleAlpha);
        // The icon switches to the black variant only when alpha is strictly above 0.5.
        binding.ivSetting.setImageResource(titleAlpha > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);
        // Below 0.5, the icon's alpha falls from 1 toward 0.25 (alpha 0.2 gives 0.7). From 0.5 it
        // climbs from 0.25 back to 1 at alpha 1, which hides the image swap at its dimmest point.
        if (titleAlpha < 0.5) {
            binding.ivSetting.setAlpha((float) (1 - titleAlpha * 1.5));
        } else {
            binding.ivSetting.setAlpha((float) (0.25 + (titleAlpha - 0.5) * 1.5));
        }
        // Uses >= 0.5, so at exactly 0.5 the status bar is already light while the icon still uses
        // the non-black image.
        setStatusBarLight(titleAlpha >= 0.5);
    }

    public final void setStatusBarLight(boolean isLight) {
        ImmersiveHelper.setLightStatusBar(getActivity(), isLight);
    }

    /**
     * Reapplies the title styling from the stored scrollY whenever this page becomes visible, so
     * the status bar style matches this page's scroll position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateTitleAlpha();
        }
    }

    /**
     * Pull to refresh sends the same request as the first load.
     */
    private void refreshData() {
        presenter.requestMineData();
    }

}
