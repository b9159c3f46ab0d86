package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

/**
 * The game button of a page about one game (its AppInfo is the button's tag): it takes the user
 * to the game's page, where it is downloaded and played.
 */
public class MagicButton extends AppCompatButton {

    public MagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (getTag() instanceof AppInfo) {
                AppInfo app = (AppInfo) getTag();
                AppNavigator.openGameDetail(app.getAppId(), app.getAppName(), null);
            }
        });
    }

    /** Shows the state of the game in the tag. */
    public void refreshState() {
        setText(getTag() instanceof AppInfo ? "下载" : "");
    }
}
