/*
 * Rebuilds its children from a tag list as small text views, one per tag, in list order, and hides
 * itself when there are none.
 */
package com.brivivia.android.ui.widget;

import android.view.View;
import android.widget.TextView;
import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.TagInfo;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a game's labels in a video card.
 */
public class NewTagsLayout extends LinearLayout {

    public NewTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<TagInfo> tags) {
        // Clears the previous tags, so a reused card never shows old and new tags together.
        removeAllViews();
        if (tags != null) {
            for (TagInfo tag : tags) {
                TextView text = new TextView(getContext());
                text.setText(tag.getName());
                text.setTextSize(11);
                text.setTextColor(getResources().getColor(R.color.ppx_text_white_64));
                // 16 is in pixels and spaces each tag from the next.
                text.setPadding(0, 0, 16, 0);
                addView(text);
            }
        }
        // A null or empty list leaves no children and hides the row, so it takes up no space.
        setVisibility(getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
