/*
 * Shows the given picture as the whole content. A tap closes the dialog, then sends a logged-out
 * user to login or a logged-in user to the configured welfare jump.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.sdk.common.entity.JumpInfo;

import account.UserManager;
import app.core.AppNavigator;
import config.AppConfig;
import widget.BaseConfirmDialog;

/**
 * The newbie-welfare picture: a tap leads to the welfare (login first).
 */
public class NewbieWelfareDialog extends BaseConfirmDialog {

    private final Drawable picture;

    public NewbieWelfareDialog(Activity activity, Drawable picture) {
        super(activity);
        this.picture = picture;
    }

    @Override
    public View createContentView() {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setImageDrawable(picture);
        view.setOnClickListener(v -> {
            // Dismissed before navigating on every path, so the dialog never stays under the next
            // page.
            dismiss();
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                return;
            }
            JumpInfo jump = AppConfig.newbieWelfareJump;
            // With no jump configured, the tap only closes the dialog.
            if (jump != null) {
                AppNavigator.jump(jump);
            }
        });
        return view;
    }
}
