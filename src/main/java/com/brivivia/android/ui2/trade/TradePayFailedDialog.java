package com.brivivia.android.ui2.trade;

import android.content.Context;
import android.text.TextUtils;

import dialog.ConfirmDialog;

/**
 * A payment of a trade (type: a role on the market or another) did not go through, and why.
 */
public class TradePayFailedDialog extends ConfirmDialog {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ROLE_TRADE = 1;

    public TradePayFailedDialog(Context context, String msg, int type) {
        super(context, TextUtils.isEmpty(msg) ? "支付失败" : msg);
        setTitle("支付失败");
        setCancelText("确定");
    }
}
