package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large action button at the foot of a game's page.
 */
public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
