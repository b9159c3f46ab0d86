/*
 * Redeem-code page: the submit button sends the typed code to the presenter, which then calls
 * onExchangeStart and later onExchangeSuccess or onExchangeFailed. The start callback shows a
 * progress dialog and both result callbacks dismiss it. On success, a null list gives a plain
 * toast and a list opens ExchangeCodeDialog with those items.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import model.ExchangeCodeInfo;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityRedeemCodeBinding;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import java.util.List;

import presenter.ExchangeCodePresenter;

public class ExchangeCodeActivity extends BaseTitleActivity<ExchangeCodePresenter> implements ExchangeCodePresenter.ExchangeCodeView {
    /**
     * Set only in createContentView; onCreate uses binding.btnSubmit after super.onCreate, so the
     * base class must have inflated the content by then.
     */
    public AppActivityRedeemCodeBinding binding;

    public final void showExchangeCodeDialog(List<ExchangeCodeInfo> list) {
        ExchangeCodeDialog.create(this, list).show();
    }

    /**
     * A null list means there are no items to display, so only a toast is shown; a list, even an
     * empty one, opens the dialog.
     */
    @Override
    public void onExchangeSuccess(List<ExchangeCodeInfo> data) {
        ProgressDialogManager.getInstance().dismiss();
        if (data == null) {
            showToast("兑换成功");
        } else {
            showExchangeCodeDialog(data);
        }
    }

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter(this);
    }

    @Override
    public View createContentView() {
        this.binding = AppActivityRedeemCodeBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onExchangeFailed(String msg) {
        // Failure only dismisses the progress dialog; the presenter has told msg to the user.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onExchangeStart() {
        ProgressDialogManager.getInstance().show("正在兑换中...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("兑换码");
        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startServiceCenter(ExchangeCodeActivity.this.getPageSource());
            }
        });
        // The page's views come from its view binding, which ButterKnife's @OnClick does not reach.
        binding.btnSubmit.setOnClickListener(this::onViewClicked);
    }

    /**
     * Passes the text exactly as typed, with no trimming or empty check here, and leaves
     * validation to the presenter.
     */
    @OnClick
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_submit) {
            this.presenter.exchange(this.binding.etExchangeCode.getText().toString());
        }
    }

    /**
     * Hides the keyboard so it does not stay open after the page leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideSoftInput(this);
    }
}
