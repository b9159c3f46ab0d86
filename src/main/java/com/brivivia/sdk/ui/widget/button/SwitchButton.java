package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch (green when on). A tap flips it and tells the listener; setToggleState and
 * toggle change it from code without telling.
 */
public class SwitchButton extends View {

    public interface OnToggleChangedListener {
        void onSwitchChanged(View view, boolean on);
    }

    private boolean on;
    private OnToggleChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        show();
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggleState(boolean on) {
        this.on = on;
        show();
    }

    public boolean isToggleOn() {
        return on;
    }

    public void toggle() {
        setToggleState(!on);
    }

    @Override
    public boolean performClick() {
        toggle();
        if (listener != null) {
            listener.onSwitchChanged(this, on);
        }
        return super.performClick();
    }

    private void show() {
        setBackgroundColor(on ? Color.rgb(0x4C, 0xAF, 0x50) : Color.LTGRAY);
    }
}
