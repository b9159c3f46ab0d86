package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.R;

/**
 * The titles of a pager's pages side by side, the shown page's in the theme colour; a tap on a
 * title asks for its page.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onIndicatorItemClick(int position);
    }

    private OnIndicatorItemClickListener listener;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One title per page, with its count when above 0. */
    public void setTitles(String[] titles, int[] counts) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setText(counts != null && counts[i] > 0 ? titles[i] + "(" + counts[i] + ")" : titles[i]);
            int position = i;
            title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIndicatorItemClick(position);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    /** While swiping, the page more than half in view is marked. */
    public void onScrolled(int position, float offset) {
        select(offset > 0.5f ? position + 1 : position);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.ppx_theme : R.color.ppx_text_title));
        }
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }
}
