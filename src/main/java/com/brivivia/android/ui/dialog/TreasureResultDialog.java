package com.brivivia.android.ui.dialog;

import android.app.Activity;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import dialog.ConfirmDialog;

/**
 * A treasure draw's result: won or not, with the user's lucky number.
 */
public class TreasureResultDialog extends ConfirmDialog {

    public TreasureResultDialog(Activity activity, SeizeTreasureBaseInfo info) {
        super(activity, (info.getStatus() == 2 ? "恭喜中奖：" : "很遗憾未中奖：") + info.getTitle()
                + "\n幸运号码：" + info.getLuckyCode());
        setTitle("第" + info.getIssueId() + "期开奖结果");
        setSingleButton(true);
        setNegativeText("知道了");
    }
}
