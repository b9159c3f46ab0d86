/*
 * Shows what a redeemed code gave, one text line per reward, with a confirm button that closes it.
 * Instances come only from create, which keeps the reward list for createContentView to read when
 * it builds the content.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

import model.ExchangeCodeInfo;
import widget.BaseConfirmDialog;

/**
 * What a redeemed code gave: a line per reward, and a button to close.
 */
public class ExchangeCodeDialog extends BaseConfirmDialog {

    private final List<ExchangeCodeInfo> rewards;

    /**
     * Private, so create is the only way to build the dialog.
     */
    private ExchangeCodeDialog(Activity activity, List<ExchangeCodeInfo> rewards) {
        super(activity);
        this.rewards = rewards;
    }

    public static ExchangeCodeDialog create(Activity activity, List<ExchangeCodeInfo> rewards) {
        return new ExchangeCodeDialog(activity, rewards);
    }

    public List<ExchangeCodeInfo> getRewards() {
        return rewards;
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; BaseConfirmDialog places the returned view.
        View view = View.inflate(context, R.layout.app_dialog_exchange_code, null);
        LinearLayout list = view.findViewById(R.id.layout_rewards);
        // One line per reward, e.g. name "Coins" and count 100 gives "Coins ×100"; an empty list
        // leaves only the button.
        for (ExchangeCodeInfo reward : rewards) {
            TextView line = new TextView(context);
            line.setText(reward.getName() + " ×" + reward.getCount());
            // Padding is in raw pixels, 8 above and below each line.
            line.setPadding(0, 8, 0, 8);
            list.addView(line);
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
        return view;
    }
}
