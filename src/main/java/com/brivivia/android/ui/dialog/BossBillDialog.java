package com.brivivia.android.ui.dialog;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * A game's boss bill: what its big spenders get back, shown once per game.
 */
public class BossBillDialog extends ConfirmDialog {

    public BossBillDialog(Context context, String bill) {
        super(context, bill);
        setTitle("老板账单");
        setSingleButton(true);
        setNegativeText("知道了");
    }
}
