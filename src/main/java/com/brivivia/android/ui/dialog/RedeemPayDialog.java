package com.brivivia.android.ui.dialog;

import android.app.Activity;

import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.api.PayInfo;

import dialog.ConfirmDialog;
import payment.PayLauncher;
import utils.PriceFormatter;

/**
 * Redeeming a recycled alt account: its price, paid on the pay page (result 16 to the activity,
 * which hands it to the redeem tab).
 */
public class RedeemPayDialog extends ConfirmDialog {

    /** The purpose of a redeeming payment, as the pay page and the server take it. */
    public static final int PAY_FROM_REDEEM = 4;

    public RedeemPayDialog(Activity activity, RecycleAltAccountInfo group, AltAccountInfo alt, int subType) {
        super(activity, "赎回《" + group.getGameInfo().getGameName() + "》的小号" + alt.getAltName()
                + "，需支付 ¥" + PriceFormatter.format(alt.getPrice()));
        setTitle("赎回小号");
        setPositiveButton("支付", v -> {
            PayInfo payInfo = new PayInfo();
            payInfo.setAmount((int) Math.round(alt.getPrice() * 100));
            payInfo.setOrderId(alt.getAltId());
            PayLauncher.pay(activity, 32, PAY_FROM_REDEEM, payInfo);
        });
    }
}
