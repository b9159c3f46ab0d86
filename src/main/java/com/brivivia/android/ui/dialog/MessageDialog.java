package com.brivivia.android.ui.dialog;

import android.content.Context;

import dialog.ConfirmDialog;

/**
 * A message shown to the user with its buttons: a confirm dialog by another name.
 */
public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context, String message) {
        super(context, message);
    }
}
