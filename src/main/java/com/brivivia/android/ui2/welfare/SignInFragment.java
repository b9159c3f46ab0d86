/*
 * Shows the daily sign-in panel: a five-column grid of days, a score tip, and a sign button whose
 * state follows the last server answer. Loading and signing go through the presenter, and both its
 * success and error callbacks end in refreshSignState. That method repaints the panel, broadcasts
 * the score and can fire one automatic sign-in when the fragment was created with the auto flag.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.android.databinding.AppFragmentSignInBinding;
import com.brivivia.android.ui2.welfare.adapter.SignDayListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;

import bus.EventBus;
import toast.ToastUtils;

import config.AppConfig;

import app.core.AppNavigator;

import java.util.List;

import mvp.SignInPresenter;

import dialog.ConfirmDialog;

import widget.ScrollHelper;

import tracking.ActionTracker;

import account.UserManager;

/**
 * 签到
 */
public class SignInFragment extends BaseMvpFragment<SignInPresenter> implements SignInPresenter.View {

    public AppFragmentSignInBinding binding;
    // 迷你加载框
    public ProgressDialog progressDialog;
    // 记录签到状态
    public boolean signedToday;
    // 是否自动签到
    public boolean autoSign;

    public ScrollHelper signHelper;
    public SignDayListAdapter dayAdapter;

    @Override
    public View createContentView() {
        binding = AppFragmentSignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Creates the fragment with automatic sign-in turned off.
     */
    public static SignInFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag travels in the arguments under "isAutoSign" and is read back into autoSign by
     * readArguments.
     */
    public static SignInFragment newInstance(boolean isAutoSign) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAutoSign", isAutoSign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public void readArguments() {
        // With no arguments, autoSign stays false.
        if (getArguments() != null) {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    public final void initView() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        signHelper = new ScrollHelper(binding.getRoot());
        binding.rvSignDay.setHasFixedSize(false);
        binding.rvSignDay.setNestedScrollingEnabled(false);
        dayAdapter = new SignDayListAdapter();
        // Days are laid out five per row; nested scrolling is off so the grid scrolls with the
        // page.
        binding.rvSignDay.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.rvSignDay.setAdapter(dayAdapter);

        binding.btnSign.setOnClickListener(this::onSignClick);
        binding.tvSignRule.setOnClickListener(this::onRulesClick);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first, because loadSignInfo leads to callbacks that use the dialog
        // and adapter created there.
        initView();
        loadSignInfo();
    }

    private void onSignClick(View view) {
        // signedToday is set only by refreshSignState, so before the first answer it is false and
        // a logged-in tap sends a sign request.
        if (!signedToday) {
            if (!UserManager.isLoggedIn()) {
                ToastUtils.show("请先登录");
                AppNavigator.openLogin();
            } else {
                // 发起签到的请求
                presenter.sign();
                ActionTracker.onEvent("ACTION_CLICK_SIGN");
            }

        } else {
            ToastUtils.show("您今天已签到，请勿重复签到");
        }
    }

    private void onRulesClick(View view) {
        // The rule text is stored by onSignInSuccess, so until a success arrives this link does
        // nothing.
        if (!TextUtils.isEmpty(AppConfig.signRule)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), AppConfig.signRule);
            confirmDialog.setTitle("签到规则");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setMessageGravity(Gravity.START);
            confirmDialog.setButtonColor(getResources().getColor(R.color.ppx_theme));
            confirmDialog.setAutoDismiss(true);
            confirmDialog.show();
        }
    }

    public void loadSignInfo() {
        if (presenter != null) {
            presenter.requestSignInfo();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshSignState(long updateScore, String scoreTip, int signedFlag, List<SignInInfo> signInList) {
        // The new score is posted on the bus under the sign-in score key as a one-element array.
        EventBus.post("BUS_SIGN_IN_SCORE_REFRESH", new Object[]{updateScore});

        binding.tvScoreTip.setText(Html.fromHtml("" + scoreTip));

        // A flag of 1 means signed: the button is disabled, relabelled and greyed; any other value
        // re-enables it with the earn-points label.
        signedToday = (signedFlag == 1);
        binding.btnSign.setEnabled(!signedToday);
        binding.btnSign.setText(signedFlag == 1 ? "已签到" : "签到赚积分");
        binding.btnSign.setBackgroundResource(signedFlag == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);
        // 签到列表
        if (signInList != null && signInList.size() > 0) {
            // The grid is replaced only by a non-empty list; a null or empty list keeps the
            // current days and also skips the automatic sign-in.
            dayAdapter.getDataList().clear();
            dayAdapter.addData(signInList);
            dayAdapter.notifyDataSetChanged();

            // 未签到且已登录时自动签到; tried once, so a refused sign-in does not retry
            if (!signedToday && autoSign && UserManager.isLoggedIn()) {
                autoSign = false;
                presenter.sign();
            }
        }
    }

    @Override
    public void onShowLoading() {
        progressDialog.show();
    }

    @Override
    public void onHideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onSignInSuccess(long updateScore, int showAd, String rule, String scoreTip, int actionType, List<SignInInfo> signInList) {
        if (signHelper != null) {
            signHelper.showContent();
        }
        // The rule is kept in AppConfig, where onRulesClick reads it.
        AppConfig.signRule = rule;
        // actionType is used as the signed flag, so 1 marks today as signed.
        refreshSignState(updateScore, scoreTip, actionType, signInList);
    }

    @Override
    public void onSignInError(long updateScore, int showAd, String errorMsg, String scoreTip, int showType, List<SignInInfo> signInList) {
        // The error path closes the progress dialog itself, shows any message, and still repaints
        // from the server's state, using showType as the signed flag.
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
        refreshSignState(updateScore, scoreTip, showType, signInList);
    }

}
