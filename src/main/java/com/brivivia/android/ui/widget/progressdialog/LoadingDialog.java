/*
 * Wraps a Dialog built from the app_dialog_loading layout. Its setters for the label and cancel
 * behaviour return this so calls can chain, while show, dismiss and isShowing pass straight
 * through to the dialog.
 */
package com.brivivia.android.ui.widget.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * The app's loading HUD: a spinner with an optional label, over the current screen.
 */
public class LoadingDialog {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView labelView;

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * The dialog has no views until setContentView, so tv_label is looked up after it. labelView
     * relies on the layout holding that id.
     */
    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.app_dialog_loading);
        labelView = dialog.findViewById(R.id.tv_label);
    }

    /** Only the spinning style exists. */
    public LoadingDialog setStyle(Style style) {
        // This returns this so calls can chain; the style argument changes nothing.
        return this;
    }

    public LoadingDialog setLabel(String label) {
        labelView.setText(label);
        // A null or empty label hides the text view, so the spinner stands alone.
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    public LoadingDialog setCancellable(boolean cancellable) {
        // With false, the back key no longer dismisses the dialog.
        dialog.setCancelable(cancellable);
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
