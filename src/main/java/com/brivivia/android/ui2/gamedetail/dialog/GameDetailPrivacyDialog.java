package com.brivivia.android.ui2.gamedetail.dialog;

import android.content.Context;

import dialog.ConfirmDialog;
import utils.ActivityUtils;

/**
 * Leads to a game's privacy policy, which its maker hosts: confirming opens it in the browser.
 */
public class GameDetailPrivacyDialog extends ConfirmDialog {

    public GameDetailPrivacyDialog(Context context, String tip, String privacyUrl) {
        super(context, tip);
        setTitle("隐私政策");
        setPositiveButton("前往查看", v -> ActivityUtils.openBrowser(privacyUrl));
        setNegativeText("取消");
    }
}
