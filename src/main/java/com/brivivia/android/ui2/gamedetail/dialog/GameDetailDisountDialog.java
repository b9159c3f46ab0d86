/*
 * Shows a game's discount text in a confirm dialog with a fixed title and a single dismiss button.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * How a game's discount works.
 */
public class GameDetailDisountDialog extends ConfirmDialog {

    public GameDetailDisountDialog(Context context, String discountDesc) {
        super(context, discountDesc);
        setTitle("折扣说明");
        setSingleButton(true);
        setNegativeText("知道了");
    }
}
