/*
 * A plain dialog whose layout holds one label; the constructor inflates the layout and keeps the
 * label, so setMessage can change its text at any time, even while the dialog is shown.
 */
package com.brivivia.sdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brivivia.sdk.R;

/**
 * A small waiting dialog with a message.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.app_dialog_loading);
        messageView = findViewById(R.id.tv_label);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
