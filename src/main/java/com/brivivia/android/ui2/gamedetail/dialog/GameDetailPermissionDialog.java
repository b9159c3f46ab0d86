package com.brivivia.android.ui2.gamedetail.dialog;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * The permissions a game asks for, as its maker lists them.
 */
public class GameDetailPermissionDialog extends ConfirmDialog {

    public GameDetailPermissionDialog(Context context, String permissions) {
        super(context, permissions);
        setTitle("应用权限");
        setSingleButton(true);
        setNegativeText("知道了");
    }
}
