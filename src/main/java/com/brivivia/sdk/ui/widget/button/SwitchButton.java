package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch; a flip by the user is told to the listener.
 */
public class SwitchButton extends SwitchCompat {

    public interface OnToggleChangedListener {
        void onToggle(View v, boolean isOn);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the switch off (animate: with its animation). */
    public void setToggleOff(boolean animate) {
        setChecked(false);
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        setOnCheckedChangeListener((button, isOn) -> listener.onToggle(button, isOn));
    }
}
