package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Game rows that lead with the game's rebates: its rebate labels, else its summary.
 */
public class CommonAppRebateAdapter extends AppRowAdapter {

    @Override
    public CharSequence describe(AppInfo appInfo, int position) {
        if (appInfo.getRebateTag() != null && !appInfo.getRebateTag().isEmpty()) {
            return TextUtils.join(" ", appInfo.getRebateTag());
        }
        return appInfo.getSummary();
    }
}
