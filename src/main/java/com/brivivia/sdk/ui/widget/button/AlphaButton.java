/*
 * A button whose alpha follows its state: 0.4 when disabled, 0.6 while pressed and 1 otherwise.
 * Disabled is checked first, so a disabled button stays at 0.4 even when touched.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that fades while pressed or disabled.
 */
public class AlphaButton extends AppCompatButton {

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        // super.refreshDrawableState already calls drawableStateChanged; the alpha is then set
        // again here with the same rule.
        super.refreshDrawableState();
        setAlpha(!isEnabled() ? 0.4f : isPressed() ? 0.6f : 1f);
    }

    public AlphaButton(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(!isEnabled() ? 0.4f : isPressed() ? 0.6f : 1f);
    }
}
