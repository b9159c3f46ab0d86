/*
 * Shows the balance of one currency and a row for each amount that can be bought. A chosen amount
 * then goes through three steps: a confirm dialog, the pay page started by PayLauncher, and a
 * server query through PayPresenter2 once the pay page returns. KEY_TYPE sets payFrom, which picks
 * the currency name, is handed to TopUpPresenter and goes to the pay page with the order. A
 * successful query reloads the page through the presenter, so onPageLoaded runs again and rebuilds
 * the rows.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.TopUpPageResp;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.ProgressDialogManager;
import broadcast.LocalBroadcastHelper;
import dialog.ConfirmDialog;
import pay.PayPresenter2;
import payment.PayLauncher;
import presenter.TopUpPresenter;
import toast.ToastUtils;
import utils.PriceFormatter;

/**
 * Topping up 金币 or 点券 (KEY_TYPE, the pay purpose of the order): the balance and the amounts
 * to buy; an amount is paid on the pay page and, once the order is paid, credited.
 */
public class RechargeActivity extends BaseTitleActivity<TopUpPresenter> implements TopUpPresenter.TopUpView {

    /** The purposes of a top-up payment, as the pay page and the server take them. */
    public static final int PAY_FROM_COIN_RECHARGE = 5;
    /**
     * getCurrencyName compares only against this value, so any KEY_TYPE other than 6 is labelled
     * as the coin currency.
     */
    public static final int PAY_FROM_TICKET_RECHARGE = 6;

    public int payFrom;
    public TopUpPageResp page;
    public TextView balanceText;
    public TextView tipsText;
    public LinearLayout optionLayout;
    public ConfirmDialog dialog;
    /**
     * Holds the query made by the last queryPayResult call, and onDestroy releases it.
     */
    private PayPresenter2 payQuery;

    @Override
    public void getIntentData() {
        // Defaults to the coin purpose when the extra is missing.
        payFrom = getIntent().getIntExtra("KEY_TYPE", PAY_FROM_COIN_RECHARGE);
    }

    @Override
    public TopUpPresenter createPresenter() {
        // payFrom must already be set here, so this relies on getIntentData running before
        // createPresenter.
        return new TopUpPresenter(this, payFrom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recharge;
    }

    @Override
    public void initView() {
        balanceText = findViewById(R.id.tv_balance);
        tipsText = findViewById(R.id.tv_tips);
        optionLayout = findViewById(R.id.layout_options);
        setPageTitle(getCurrencyName() + "充值");
        presenter.loadPage();
    }

    public String getCurrencyName() {
        return getString(payFrom == PAY_FROM_TICKET_RECHARGE ? R.string.sdk_voucher_name : R.string.sdk_coin_name);
    }

    @Override
    public void onPageLoaded(TopUpPageResp page) {
        this.page = page;
        showState(page);
        // The rows are cleared first because the page is loaded again after each paid order.
        // Without this, the options would be added a second time.
        optionLayout.removeAllViews();
        for (TopUpPageResp.Option option : page.options) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.app_item_recharge_option, optionLayout, false);
            // Each row reads the option name, four spaces, then ¥ and the price as PriceFormatter
            // prints it.
            row.setText(option.name + "    ¥" + PriceFormatter.format(option.price));
            // Each row's listener keeps its own option.
            row.setOnClickListener(v -> askToPay(option));
            optionLayout.addView(row);
        }
    }

    /** The user's balance. */
    public void showState(TopUpPageResp page) {
        balanceText.setText("当前" + getCurrencyName() + "：" + PriceFormatter.format(page.balance));
    }

    @Override
    public void onPageFailed(String msg) {
        showToast(msg);
    }

    public String getPayMessage(TopUpPageResp.Option option) {
        return "充值" + option.name + "，需支付 ¥" + PriceFormatter.format(option.price);
    }

    /** Asks to pay for an option; on yes, the pay page pays its order. */
    public void askToPay(TopUpPageResp.Option option) {
        dialog = new ConfirmDialog(this, getPayMessage(option));
        dialog.setTitle(getPageName());
        dialog.setPositiveButton("支付", v -> {
            PayInfo payInfo = new PayInfo();
            // The price is multiplied by 100 and rounded. So 6.0 becomes 600, and 0.1, which times
            // 100 gives 10.000000000000002 as a double, still becomes 10. Rounding rather than
            // truncating keeps a price from coming out one short.
            payInfo.setAmount((int) Math.round(option.price * 100));
            // The option id is passed to the pay page as the order id.
            payInfo.setOrderId(option.optionId);
            payInfo.setProductName(option.name);
            PayLauncher.pay(this, 32, payFrom, payInfo);
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pay request that returns RESULT_OK is read, and pay_result then picks the branch.
        // When the extra is absent it reads as -1, which matches none of the three branches, so
        // nothing happens.
        if (resultCode == Activity.RESULT_OK && requestCode == PayLauncher.REQUEST_PAY) {
            int payResult = data.getIntExtra("pay_result", -1);
            if (payResult == 1) {
                // For result 1, the outer order id from the pay page is checked with the server
                // before anything is shown as credited.
                queryPayResult(data.getStringExtra("pay_outorderid"));
            } else if (payResult == 2) {
                ToastUtils.show(data.getStringExtra("pay_msg"));
            } else if (payResult == 3) {
                ToastUtils.show("已取消支付");
            }
        }
    }

    /** Asks the server whether the order was paid; a paid one reloads this page and the user's record. */
    public void queryPayResult(String orderId) {
        payQuery = new PayPresenter2(new PayPresenter2.PayCallback() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQuerySuccess(int state, double rebate, String inviteCode, String id, com.brivivia.sdk.common.entity.DownloadAppTipInfo tip) {
                ProgressDialogManager.getInstance().dismiss();
                // The success callback's arguments are not read, so every successful query shows
                // the same message.
                ToastUtils.show(getPaidMessage());
                // The broadcast lets other screens reload the user's record, and loadPage
                // refreshes the balance and options here.
                LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
                presenter.loadPage();
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                dialog = new ConfirmDialog(RechargeActivity.this, "查询支付结果超时，是否重新查询？");
                // A retry reuses the same presenter and order id, so the callbacks above run
                // again.
                dialog.setPositiveButton("确定", v -> payQuery.queryPayResult(orderId));
                dialog.show();
            }

            @Override
            public void onQueryFailed(String msg) {
                ProgressDialogManager.getInstance().dismiss();
                ToastUtils.show(msg);
            }
        });
        payQuery.queryPayResult(orderId);
    }

    public String getPaidMessage() {
        return "充值成功";
    }

    @Override
    public void onDestroy() {
        // payQuery stays null when no paid order ever came back, hence the check.
        if (payQuery != null) {
            payQuery.onDestroy();
        }
        super.onDestroy();
    }
}
