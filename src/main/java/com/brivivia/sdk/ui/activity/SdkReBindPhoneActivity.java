/*
 * Lets a logged-in user replace the phone number bound to the account. The user requests one SMS
 * code for the current phone and one for a typed new phone. Each request builds its own
 * SmsCodePresenter, whose countdown callbacks disable and relabel the matching button.
 * submitRebind checks the three inputs, stops both countdowns and hands the data to
 * ReBindPhonePresenter, whose callbacks drive the rest: onRebindStart shows loading, onError
 * restores the form and shows the message, and onRebindSuccess saves the returned user info,
 * broadcasts USER_INFO_CHANGED and finishes the screen.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import account.UserManager;

import broadcast.LocalBroadcastHelper;

import com.brivivia.sdk.R;

import presenter.ReBindPhonePresenter;
import sms.SmsCodePresenter;

import widget.ScrollHelper;
import util.SubsidyChecker;
import util.TopUpLauncher;

public class SdkReBindPhoneActivity extends BaseSideTitleActivity<ReBindPhonePresenter> implements View.OnClickListener, ReBindPhonePresenter.Callback {

    public ScrollView scrollView;

    public TextView tvAccount;
    public TextView tvOldPhone;

    public EditText etOldCode;
    public EditText etNewPhone;
    public EditText etNewCode;

    public AlphaButton btnGetOldCode;
    public AlphaButton btnGetNewCode;
    public AlphaButton btnSubmit;

    public TextView tvTip;

    public RelativeLayout layoutOldCode;
    public RelativeLayout layoutNewCode;

    public ScrollHelper loader;

    // 短信验证码组件
    public SmsCodePresenter oldCodeTimer;
    /**
     * Each stays null until its get-code button is tapped and is replaced on every later tap.
     * submitRebind stops whichever presenter is stored at that moment.
     */
    public SmsCodePresenter newCodeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("手机号绑定");
        setShowBack(false);

        scrollView = findViewById(R.id.scroll_view);

        tvAccount = findViewById(R.id.tv_account);
        tvOldPhone = findViewById(R.id.tv_old_phone);

        etOldCode = findViewById(R.id.et_old_code);
        etNewPhone = findViewById(R.id.et_new_phone);
        etNewCode = findViewById(R.id.et_new_code);


        btnGetOldCode = findViewById(R.id.btn_get_old_code);
        btnGetNewCode = findViewById(R.id.btn_get_new_code);
        btnSubmit = findViewById(R.id.btn_submit);

        tvTip = findViewById(R.id.tv_tip);

        layoutOldCode = findViewById(R.id.layout_old_code);
        layoutNewCode = findViewById(R.id.layout_new_code);

        // If either theme flag is set, the submit button gets a gradient built from the two colour
        // resources; otherwise it gets the plain button background.
        if (SubsidyChecker.hasGradientTheme() || SubsidyChecker.hasGradientButton()) {
            btnSubmit.setBackground(createGradientBackground(20.0F, new int[]{
                    getResources().getColor(R.color.gradient_start),
                    getResources().getColor(R.color.gradient_end)
            }));

        } else {
            btnSubmit.setBackground(createButtonBackground(20.0F));

        }

        btnGetOldCode.setOnClickListener(this);
        btnGetNewCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        layoutOldCode.setBackground(createInputBackground(4.0F));
        layoutNewCode.setBackground(createInputBackground(4.0F));
        etNewPhone.setBackground(createInputBackground(4.0F));

        // The account name and current phone are read once here and are not refreshed while the
        // screen is open.
        tvAccount.setText("账号：" + UserManager.getUserName());
        tvOldPhone.setText("原手机号：" + UserManager.getPhone());

        // Wraps the scroll view so the presenter callbacks can swap the form for a loading state
        // and back.
        loader = new ScrollHelper(scrollView);

        // 配置信息
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // When the config exists and its customer-service switch equals 1, the tip is hidden and
        // no customer-service title listener is set. A null config takes the other branch.
        if (otherConfigInfo != null && otherConfigInfo.getCustomerServiceSwitch() == 1) {
            tvTip.setVisibility(View.GONE);
        } else {
            setTitleViewClickListener(R.id.btn_customer_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 联系客服
                    TopUpLauncher.openCustomerService();

                }
            });
            tvTip.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnGetOldCode) {
            //获取原手机验证码
            String oldPhone = UserManager.getPhone();
            // The old number comes from UserManager, not from an input field, so this button works
            // without the user typing anything.
            final String userName = UserManager.getUserName();
            final String userToken = UserManager.getToken();
            oldCodeTimer = new SmsCodePresenter(new SmsCodePresenter.SmsCodeView() {
                @Override
                public void onCountdown(int second) {
                    // Each tick disables the button and shows the remaining seconds, so 59 shows
                    // as 59s. The button is enabled again only in onCountdownFinish.
                    btnGetOldCode.setEnabled(false);
                    btnGetOldCode.setText(second + "s");
                }

                @Override
                public void onCountdownFinish() {
                    btnGetOldCode.setEnabled(true);
                    btnGetOldCode.setText("重新获取");

                }

                @Override
                public void onSendCodeSuccess() {
                    showToast("验证码已发送原手机号，请注意查收");
                }

                @Override
                public void onSendCodeFailed(String errorMsg) {

                    showToast(errorMsg);
                }
            });
            // The old-phone request passes 3 as its last argument and the new-phone request passes
            // 4. Both send the same user name and token.
            oldCodeTimer.sendSmsCode(userName, userToken, oldPhone, 3);
            hideSoftInput(this);
        } else if (v == btnGetNewCode) {
            // 获取新手机验证码
            final String newPhone = etNewPhone.getText().toString();
            // Only emptiness is checked here; any error from sending is shown through
            // onSendCodeFailed.
            if (TextUtils.isEmpty(newPhone)) {
                showToast("请输入新的手机号");
                return;
            }
            String userName = UserManager.getUserName();
            String userToken = UserManager.getToken();
            newCodeTimer = new SmsCodePresenter(new SmsCodePresenter.SmsCodeView() {
                @Override
                public void onCountdown(int second) {
                    btnGetNewCode.setEnabled(false);
                    btnGetNewCode.setText(second + "s");

                }

                @Override
                public void onCountdownFinish() {
                    btnGetNewCode.setEnabled(true);
                    btnGetNewCode.setText("重新获取");

                }

                @Override
                public void onSendCodeSuccess() {
                    showToast("验证码已发送新手机号，请注意查收");
                }

                @Override
                public void onSendCodeFailed(String errorMsg) {
                    showToast(errorMsg);

                }
            });
            newCodeTimer.sendSmsCode(userName, userToken, newPhone, 4);
            hideSoftInput(this);
        } else if (v == btnSubmit) {
            // 提交修改
            submitRebind();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebind_phone;
    }

    @Override
    public ReBindPhonePresenter createPresenter() {
        return new ReBindPhonePresenter(this);

    }

    /**
     * 校验并提交
     */
    public final void submitRebind() {
        String newPhone = etNewPhone.getText().toString();
        String oldCode = etOldCode.getText().toString();
        String newCode = etNewCode.getText().toString();

        // Fields are checked in screen order: new phone, old code, new code. The first empty one
        // shows its toast and stops the submit.
        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入新手机号");
            return;
        }

        if (TextUtils.isEmpty(oldCode)) {
            showToast("请输入原手机验证码");
            return;
        }

        if (TextUtils.isEmpty(newCode)) {
            showToast("请输入新手机验证码");
            return;
        }

        String userName = UserManager.getUserName();
        String userToken = UserManager.getToken();
        // The presenter receives both codes joined into one string, old code first: old code 1234
        // and new code 5678 are sent as 12345678.
        newCode = oldCode + newCode;

        // A timer is null if its code was never requested on this screen. Both countdowns are
        // stopped before the request goes out.
        if (oldCodeTimer != null) {
            oldCodeTimer.stopCountDown();
        }

        if (newCodeTimer != null) {
            newCodeTimer.stopCountDown();
        }
        // 调用接口提交
        presenter.rebindPhone(userName, userToken, newPhone, newCode);
        hideSoftInput(this);
    }

    @Override
    public void onRebindStart() {
        // Paired with showContent() in onError.
        loader.showLoading();
    }

    @Override
    public void onError(String errorMsg) {
        // Restores the form hidden by onRebindStart so the user can correct the input and submit
        // again.
        loader.showContent();
        showToast(errorMsg);

    }

    @Override
    public void onRebindSuccess(UserInfo userInfo) {
        // 更新成功，更新本地用户信息
        if (userInfo != null) {
            // A null userInfo skips the save and the broadcast, but the success toast still shows
            // and the screen still closes.
            UserManager.saveUserInfo(userInfo);
            // Sent only after saveUserInfo, so a receiver that reads UserManager gets the saved
            // data.
            LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        }

        showToast("新手机号绑定成功");

        // 关闭页面
        finish();
    }
}
