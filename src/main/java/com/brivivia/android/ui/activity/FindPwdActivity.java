/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code and a new password. An SmsCodePresenter, created on the first code request, sends the code
 * and drives the get-code label's countdown through onCountdown and onCountdownFinish. The
 * ResetPwdPresenter from createPresenter performs the reset and reports start, end, failure and
 * success back through this view. statusHelper switches the content layout between loading and
 * content while a request runs, and on success the screen closes and opens login with the
 * presenter's returned string.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;

import sms.SmsCodePresenter;

import toast.ToastUtils;

import widget.ScrollHelper;

import account.ResetPwdPresenter;

/**
 * 忘记密码
 */
public class FindPwdActivity extends BaseTitleActivity<ResetPwdPresenter> implements
        SmsCodePresenter.SmsCodeView, ResetPwdPresenter.ResetPwdView {

    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.ppx_et_phone)
    public EditText mEtPhone;
    @BindView(R.id.ppx_et_code)
    public EditText mEtCode;
    @BindView(R.id.ppx_tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.ppx_tv_contact)
    public TextView mTvContact;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtNewPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mIvTogglePwd;
    @BindView(R.id.ppx_btn_submit)
    public Button mBtnSubmit;

    /**
     * Created in onCreate; onRequestStart and onRequestEnd use it unchecked, so no request may
     * start before that.
     */
    public ScrollHelper statusHelper;

    // 短信验证码
    public SmsCodePresenter codePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @OnClick({R.id.ppx_tv_get_code, R.id.ppx_btn_submit, R.id.ppx_iv_toggle_pwd})
    public void onClick(View v) {
        // All three bound clickable views arrive here; the branch is chosen by view id.
        int viewId = v.getId();
        if (viewId == R.id.ppx_tv_get_code) {
            String phone = mEtPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            // Built on first use and then reused, so repeated taps share one presenter and one
            // countdown.
            if (codePresenter == null) {
                codePresenter = new SmsCodePresenter(this);
            }
            // Only an empty phone field is rejected here; any other text is passed on as typed.
            codePresenter.sendSmsCode("", "", phone, 2);
        } else if (viewId == R.id.ppx_btn_submit) {
            submitForm();
        } else if (viewId == R.id.ppx_iv_toggle_pwd) {
            // Visible mode is detected by an exact match with the value the else branch sets.
            // Hidden mode carries a different variation, so it never matches. Changing either value
            // breaks the toggle.
            if (mEtNewPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
            } else {
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
            }
            //修改后将光标移动至最后位置
            if (!TextUtils.isEmpty(mEtNewPwd.getText())) {
                mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
            }
        }
    }

    /**
     * 提交表单
     */
    public final void submitForm() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 16) {
            showToast("请输入4-16位新密码");
        } else {
            // codePresenter stays null if no code was requested on this screen, so the countdown
            // is stopped only when one exists.
            if (codePresenter != null) {
                codePresenter.stopCountDown();
            }
            presenter.resetPwd(phone, code, newPwd);
            hideSoftInput(this);
        }
    }

    @Override
    public void onCountdown(int totalSec) {
        mTvGetCode.setEnabled(false);
        // Example: 59 shows "59s"; the label stays disabled so no new code can be requested during
        // the countdown.
        mTvGetCode.setText(totalSec + "s");
    }

    @Override
    public void onCountdownFinish() {
        // Re-enables the label with retry text so another code can be requested.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onRequestStart() {
        statusHelper.showLoading();
    }

    @Override
    public void onRequestEnd() {
        statusHelper.showContent();
    }

    @Override
    public void onResetSuccess(String data) {
        // The screen is closed first, then login opens with the string the reset returned.
        finish();
        AppNavigator.openLogin(data);
    }

    @Override
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("忘记密码");
        // When MockActivity.sActive is set, the title service icon gets no listener and the
        // contact text is hidden.
        if (!MockActivity.sActive) {
            setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 联系客服
                    AppNavigator.startServiceCenter(getPageSource());
                }
            });
        } else {
            mTvContact.setVisibility(View.GONE);
        }
        // Wraps mContentLayout, so it is built after the bound views are in place.
        statusHelper = new ScrollHelper(mContentLayout);
    }

    @Override
    public void onRequestFailed(String data) {
        // The failure message is shown as a toast unchanged.
        ToastUtils.show(data);
    }
}
