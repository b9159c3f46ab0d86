/*
 * Shows a titled message with a single "确定" button and renders the message as HTML.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.os.Bundle;
import android.widget.TextView;

import com.brivivia.android.R;

import dialog.ConfirmDialog;

/**
 * A titled notice (its text may be HTML) to read and close.
 */
public class MessageDialog extends ConfirmDialog {

    private final String message;

    public MessageDialog(Context context, String message, String title) {
        super(context, message);
        this.message = message;
        setTitle(title);
        setCancelText("确定");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base must build its views first so that tv_message exists. The plain text it set is
        // then replaced by the HTML rendering, and a null message shows as empty.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_message)).setText(message == null ? "" : Html.fromHtml(message));
    }

    public MessageDialog(Context context, String message) {
        this(context, message, null);
    }
}
