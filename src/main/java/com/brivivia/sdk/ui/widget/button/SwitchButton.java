/*
 * A text view acting as an on/off switch: the boolean on holds the state, and show repaints the
 * text and background from it. A tap flips the state, repaints, then passes the new value to the
 * listener. The setters and toggle change the state and repaint without calling the listener.
 */
package com.brivivia.sdk.ui.widget.button;

import androidx.appcompat.widget.SwitchCompat;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An on/off switch: a tap flips it and tells the listener; setToggleOn/Off set it without telling.
 */
public class SwitchButton extends AppCompatTextView {

    public interface OnToggleChangedListener {
        void onToggle(View v, boolean isOn);
    }

    private boolean on;
    private OnToggleChangedListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Paints the starting off state before any tap, since on starts false.
        show();
        setOnClickListener(v -> {
            on = !on;
            show();
            if (listener != null) {
                listener.onToggle(this, on);
            }
        });
    }

    public boolean isToggleOn() {
        return on;
    }

    public void setToggleOn(boolean animate) {
        on = true;
        show();
    }

    public void setToggleOff(boolean animate) {
        on = false;
        show();
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /**
     * On shows 开 and off shows 关, each on its own opaque background colour; the text is white in
     * both.
     */
    private void show() {
        setText(on ? "开" : "关");
        setTextColor(Color.WHITE);
        setBackgroundColor(on ? 0xFF2EB85C : 0xFFBBBBBB);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public void setToggleState(boolean on) {
        this.on = on;
        show();
    }

    /**
     * Flips the state through setToggleState, so, like the setters, it does not notify the
     * listener.
     */
    public void toggle() {
        setToggleState(!on);
    }}
