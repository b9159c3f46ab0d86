/*
 * Shows a bottom-anchored menu dialog as wide as the screen, with a complaint entry and a cancel
 * entry. The constructor sizes the window from the host activity's display metrics. onCreate then
 * binds the click handler through ButterKnife. onViewClicked sends the complaint tap to the
 * feedback screen, and the dialog closes on either choice.
 */
package com.brivivia.android.ui2.complaint;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.core.AppNavigator;

public class ComplaintMenuDialog extends Dialog {

    public ComplaintMenuDialog(Activity context) {
        super(context, R.style.PpxAppTheme_Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_complaint_menu);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width comes from the activity's display metrics, so the sheet spans the screen. The
        // height wraps the layout, and the gravity pins the sheet to the bottom.
        params.width = dm.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_complaint, R.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_complaint) {
            // The feedback screen opens before the dismiss. Both branches close the dialog, so the
            // menu never stays open after a choice.
            AppNavigator.openFeedback(8, "举报投诉");
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
