package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.data.bean.TopUpPageResp;

import utils.PriceFormatter;

/**
 * The VIP page (INTENT_KEY_ACTION): its benefits (0), buying VIP (1) or unlocking it (2): the
 * user's VIP, what VIP brings and its packages, paid as a top-up is. Buying and unlocking ask to
 * pay for the first package as soon as the page is loaded.
 */
public class VipActivity extends RechargeActivity {

    /** The purpose of a VIP payment, as the pay page and the server take it. */
    public static final int PAY_FROM_VIP = 7;

    public int action;
    private boolean asked;

    @Override
    public void getIntentData() {
        action = getIntent().getIntExtra("INTENT_KEY_ACTION", 0);
        payFrom = PAY_FROM_VIP;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(action == 1 ? "购买VIP" : action == 2 ? "解锁VIP" : "VIP特权");
    }

    @Override
    public void onPageLoaded(TopUpPageResp page) {
        super.onPageLoaded(page);
        if (action != 0 && !asked && !page.options.isEmpty()) {
            asked = true;
            askToPay(page.options.get(0));
        }
    }

    @Override
    public void showState(TopUpPageResp page) {
        balanceText.setText(page.vip > 0 ? "当前等级：" + page.vipName : "未开通VIP");
        tipsText.setText(page.benefits);
        tipsText.setVisibility(TextUtils.isEmpty(page.benefits) ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getPayMessage(TopUpPageResp.Option option) {
        return "开通" + option.name + "，需支付 ¥" + PriceFormatter.format(option.price);
    }

    @Override
    public String getPaidMessage() {
        return "开通成功";
    }
}
