/*
 * A plain AppCompatTextView subclass with the code and XML constructors; it adds no behaviour, so
 * its look comes from the layout or style that uses it.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The user's name in large type.
 */
public class BigIndividuationUserNameTitleView extends AppCompatTextView {

    public BigIndividuationUserNameTitleView(Context context) {
        super(context);
    }

    public BigIndividuationUserNameTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
