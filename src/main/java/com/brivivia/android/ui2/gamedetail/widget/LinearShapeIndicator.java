package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under the screenshots of a game's page.
 */
public class LinearShapeIndicator extends View {

    public LinearShapeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
