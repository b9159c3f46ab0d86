package com.brivivia.android.ui.dialog;

import android.content.Context;

/**
 * The notice a seller or buyer reads before a trade (HTML); the page sets its title.
 */
public class TradeTipsViewDialog extends MessageDialog {

    public TradeTipsViewDialog(Context context, String tipsHtml) {
        super(context, tipsHtml, null);
    }
}
