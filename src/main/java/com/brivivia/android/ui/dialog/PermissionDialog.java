/*
 * Inflates the consent layout in the constructor and fills its text with the agreement and policy
 * URLs from the global SDK config. The two setters label the decline and accept buttons and attach
 * their listeners.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * The privacy consent asked for at start-up: the user agreement and privacy policy, with a
 * button to decline and one to accept.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
        // Set in the constructor so that findViewById works at once, both here and in the button
        // setters, which may be called before show.
        setContentView(R.layout.app_dialog_permission);
        SdkGlobalConfig config = SdkGlobalConfig.getInstance();
        ((TextView) findViewById(R.id.tv_content)).setText(context.getString(R.string.app_privacy_consent,
                config.getProtocolUrl(), config.getPrivacyUrl()));
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(R.id.btn_negative, text, listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(R.id.btn_positive, text, listener);
    }

    private void setButton(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            // Closes the dialog before running the caller's listener, so each button both
            // dismisses and acts.
            dismiss();
            listener.onClick(v);
        });
    }
}
