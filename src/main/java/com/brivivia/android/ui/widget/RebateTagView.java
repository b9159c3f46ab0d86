package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A game's rebate labels in one line; hidden when it has none.
 */
public class RebateTagView extends AppCompatTextView {

    public RebateTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showRebate(List<String> tags) {
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        setText(tags == null ? "" : TextUtils.join(" ", tags));
    }
}
