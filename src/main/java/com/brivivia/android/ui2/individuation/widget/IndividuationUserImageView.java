/*
 * A plain AppCompatImageView subclass with the code and XML constructors and no behaviour of its
 * own; how it looks is set where it is used.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The user's avatar.
 */
public class IndividuationUserImageView extends AppCompatImageView {

    public IndividuationUserImageView(Context context) {
        super(context);
    }

    public IndividuationUserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
