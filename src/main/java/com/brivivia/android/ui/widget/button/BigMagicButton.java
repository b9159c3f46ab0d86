package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

/**
 * A game's action button, the game being its tag: "打开" launches it when it is installed,
 * "下载" opens its page, where it downloads.
 */
public class BigMagicButton extends AppCompatButton {

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            AppInfo info = (AppInfo) getTag();
            Intent launch = info == null ? null : launchIntent(info);
            if (launch != null) {
                getContext().startActivity(launch);
            } else if (info != null) {
                AppNavigator.openGameDetail(info.getAppId(), info.getAppName(), null);
            }
        });
    }

    private Intent launchIntent(AppInfo info) {
        return info.getPackageName() == null ? null : getContext().getPackageManager().getLaunchIntentForPackage(info.getPackageName());
    }

    /** Shows what a tap does for the game of the tag. */
    public void refreshState() {
        AppInfo info = (AppInfo) getTag();
        setText(info != null && launchIntent(info) != null ? "打开" : "下载");
    }
}
