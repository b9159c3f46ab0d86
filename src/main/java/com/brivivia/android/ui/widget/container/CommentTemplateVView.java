/*
 * Rebuilds a vertical column of text rows, one per comment template, on each setDatas. A tap on a
 * row passes that template to the callback.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.common.entity.CommentTemplateInfo;

import java.util.List;

/**
 * The ready-made ratings of a game, one under the other; a tap offers the tapped one.
 */
public class CommentTemplateVView extends LinearLayout {

    public interface Callback {
        void onTemplateClick(CommentTemplateInfo templateInfo);
    }

    private Callback callback;

    public CommentTemplateVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<CommentTemplateInfo> templates) {
        removeAllViews();
        for (CommentTemplateInfo template : templates) {
            TextView row = new TextView(getContext());
            // The padding of 16 is in raw pixels, not dp.
            row.setPadding(0, 16, 0, 16);
            row.setText(template.getContent());
            // The callback is read at tap time, so it may be set after the rows are built; with
            // none set, taps do nothing.
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onTemplateClick(template);
                }
            });
            addView(row);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
