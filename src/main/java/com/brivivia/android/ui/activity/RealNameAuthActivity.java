/*
 * Loads the user's record through UserInfoPresenter and, based on it, shows either the verified
 * line or the entry form. On a successful submit it shows a toast and closes. The presenter
 * reports back through the two view callbacks, so the view fields must be found before
 * loadUserInfo is called.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import presenter.UserInfoPresenter;

/**
 * Real-name verification: a user not yet verified gives a name and an id card number; a verified
 * one sees what was verified.
 */
public class RealNameAuthActivity extends BaseTitleActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    public TextView verifiedText;
    public View formLayout;
    public EditText nameEdit;
    public EditText idCardEdit;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_real_name_auth;
    }

    @Override
    public void initView() {
        setPageTitle("实名认证");
        verifiedText = findViewById(R.id.tv_verified);
        formLayout = findViewById(R.id.layout_form);
        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_idcard);
        findViewById(R.id.btn_submit).setOnClickListener(v ->
                presenter.verifyRealName(nameEdit.getText().toString(), idCardEdit.getText().toString()));
        presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        // Only 1 counts as verified; 0 or any other value shows the form.
        boolean verified = user.getIsIdentityReg() == 1;
        verifiedText.setVisibility(verified ? View.VISIBLE : View.GONE);
        formLayout.setVisibility(verified ? View.GONE : View.VISIBLE);
        if (verified) {
            // The verified line shows the card name and number as the record holds them, two
            // spaces apart.
            verifiedText.setText("已实名：" + user.getCardName() + "  " + user.getCardNumber());
        }
    }

    @Override
    public void onUserInfoSaved() {
        showToast("实名认证成功");
        // Finishing right after the toast closes the page, so the form is never shown again after
        // a successful verification.
        finish();
    }
}
