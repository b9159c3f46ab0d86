/*
 * Runs when the lottery panel stops spinning. It copies the score held by its
 * LotteryResultRunnable into the activity's score view, then re-evaluates the draw tips from the
 * activity's stored score and cost. It shows a dismissible ConfirmDialog only when the runnable
 * carries a message.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;

import com.brivivia.android.ui.widget.lottery.LotteryPanelView;

import dialog.ConfirmDialog;

public class DrawFinishCallback implements LotteryPanelView.OnDrawFinishedListener {
    public final LotteryResultRunnable runnable;

    public DrawFinishCallback(LotteryResultRunnable lotteryResultRunnable) {
        this.runnable = lotteryResultRunnable;
    }

    @Override
    public void onDrawFinished(int index) {
        LotteryResultRunnable lotteryResultRunnable = this.runnable;
        lotteryResultRunnable.activity.mTvScore.setText(String.valueOf(lotteryResultRunnable.score));
        // The tips come from the activity's currentScore and drawCost fields, not from the text
        // set just above.
        LotteryActivity.refreshDrawTips(this.runnable.activity);
        // A null or empty message ends the callback with no dialog.
        if (TextUtils.isEmpty(this.runnable.message)) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this.runnable.activity, this.runnable.message);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }
}
