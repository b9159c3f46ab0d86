/*
 * Shows the account and security settings page with a phone-binding row, a password row and an
 * account cancellation row, all handled by one ButterKnife click method. The cancellation row is
 * visible only for register type 0. The phone text is filled on creation and refreshed whenever a
 * local USER_INFO_CHANGED broadcast arrives. The receiver registered in onCreate is unregistered
 * in onDestroy.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;

import app.core.AppNavigator;

import mvp.BasePresenter;

import account.UserManager;

import broadcast.LocalBroadcastHelper;

/**
 * 模块：账号设置页面
 */
public class AccountSettingActivity extends BaseTitleActivity {


    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;
    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;
    @BindView(R.id.app_layout_cancellation)
    public View mLayoutCancellation;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;

    /**
     * Kept in a field so that onDestroy can unregister the same receiver that onCreate registered.
     */
    public BaseBroadcastReceiver accountReceiver;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("账号与安全");

        // 判断是否可注销账号
        updateCancellationVisibility();

        updatePhoneText();

        // The receiver reacts only to USER_INFO_CHANGED, so the phone text is refreshed whenever
        // user info changes while this page is open.
        IntentFilter broadFilter = new IntentFilter();
        broadFilter.addAction(SDKActions.USER_INFO_CHANGED);
        accountReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
                    updatePhoneText();
                }
            }
        };
        LocalBroadcastHelper.register(accountReceiver, broadFilter);
    }

    /**
     * Shows the cancellation entry only when the register type is 0 and hides it for every other
     * value.
     */
    public final void updateCancellationVisibility() {
        int type = UserManager.getRegisterType();
        if (type == 0) {
            mLayoutCancellation.setVisibility(View.VISIBLE);
        } else {
            mLayoutCancellation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the receiver was assigned.
        if (accountReceiver != null) {
            LocalBroadcastHelper.unregister(accountReceiver);
        }
    }

    @OnClick({R.id.app_layout_bindphone, R.id.app_layout_pwd, R.id.app_layout_cancellation})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.app_layout_bindphone) {
            // A null bound phone and an empty one both count as unbound, because TextUtils.isEmpty
            // treats them the same.
            if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                //未绑定手机号，进入绑定手机页面
                Intent intent = new Intent(AccountSettingActivity.this, BindPhoneActivity.class);
                startActivity(intent);

            } else {
                // 检测注册类型是否可重新绑定手机号
                int type = UserManager.getRegisterType();
                if (type == 1 || type == 3) {
                    // 该账号无法换绑手机号，请联系客服处理
                    showToast("该账号无法换绑手机号，请联系客服处理");
                } else {
                    // 已绑定手机号，进入重新绑定手机页面
                    Intent intent = new Intent(AccountSettingActivity.this, AppReBindPhoneActivity.class);
                    startActivity(intent);
                }
            }

        } else if (id == R.id.app_layout_pwd) {
            // Password modify type 1 opens the phone-based password change; every other value
            // opens the regular password change page.
            int type = UserManager.getPwdModifyType();
            Intent intent;
            if (type == 1) {
                intent = new Intent(AccountSettingActivity.this, ModifyPwdByPhoneActivity.class);
            } else {
                intent = new Intent(AccountSettingActivity.this, ModifyPwdActivity.class);
            }
            startActivity(intent);

        } else if (id == R.id.app_layout_cancellation) {
            AppNavigator.openAccountCancellation();
        }
    }

    /**
     * Shows the bound number in hint color, or the unbound label in content color when the number
     * is empty. When there is no user info, the text view keeps whatever it showed before.
     */
    public final void updatePhoneText() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getBindPhoneNum())) {
                mTvPhone.setText(userInfo.getBindPhoneNum());
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }
}
