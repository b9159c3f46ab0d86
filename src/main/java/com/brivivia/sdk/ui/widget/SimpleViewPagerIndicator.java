package com.brivivia.sdk.ui.widget;

import com.brivivia.sdk.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row over a pager: one title per page (with its count, when above 0); the chosen tab is
 * highlighted and a tapped tab is told to the listener.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onIndicatorItemClick(int position);
    }

    private OnIndicatorItemClickListener listener;
    private int selected;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String[] titles, int[] counts) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(counts != null && i < counts.length && counts[i] > 0 ? titles[i] + "(" + counts[i] + ")" : titles[i]);
            int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onIndicatorItemClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedItem(selected);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    /** The pager is between page position and the next, offset of the way. */
    public void scroll(int position, float offset) {
        setSelectedItem(offset > 0.5f ? position + 1 : position);
    }

    public void setSelectedItem(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.rgb(0xFF, 0x66, 0x00) : Color.DKGRAY);
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelectedItem() {
        return selected;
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
}
