/*
 * Lays out keyword chips left to right, starting a new row when the next chip would pass the
 * width. setTags rebuilds one TextView chip per keyword, with padding from the gap and a click
 * handler that forwards the keyword. onMeasure measures each chip at its natural size, counts
 * rows, hides chips beyond the second row unless expand() has been called, and reports to the
 * show-state listener. onLayout then places only the visible chips using the same wrapping rule.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

/**
 * Search keywords as chips, row after row; until expand() only the first two rows show, and the
 * show-state listener hears whether every chip fits. A tapped chip is handed to the tag listener.
 */
public class TagInfosAppSearchHistoryFlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public interface OnShowStateListener {
        void onShowState(boolean allShown);
    }

    private static final int COLLAPSED_ROWS = 2;

    private OnTagClickListener tagClickListener;
    private OnShowStateListener showStateListener;
    private boolean expanded;
    /**
     * 8dp in pixels. It is used between chips and between rows, and as chip padding (half of it
     * vertically).
     */
    private final int gap;

    public TagInfosAppSearchHistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnShowStateListener(OnShowStateListener listener) {
        this.showStateListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag);
            chip.setPadding(gap, gap / 2, gap, gap / 2);
            chip.setBackgroundColor(getResources().getColor(R.color.ppx_view_bg_f9));
            chip.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(tag);
                }
            });
            addView(chip);
        }
    }

    /** Shows every row. */
    public void expand() {
        expanded = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, every chip fits on the first row.
            width = Integer.MAX_VALUE;
        }
        int x = 0;
        // The row count starts at 1 only when there is a chip, so an empty layout measures 0 high.
        int rows = getChildCount() > 0 ? 1 : 0;
        int rowHeight = 0;
        int height = 0;
        boolean allShown = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check keeps a chip wider than the whole width on its own row, instead of
            // leaving an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                rows++;
                x = 0;
            }
            boolean shown = expanded || rows <= COLLAPSED_ROWS;
            child.setVisibility(shown ? VISIBLE : GONE);
            allShown &= shown;
            if (shown) {
                rowHeight = child.getMeasuredHeight();
                // The height treats every row as tall as the last shown chip; for example, two
                // rows of 40px chips with an 8px gap give 1*(40+8)+40 = 88.
                height = (rows - 1) * (rowHeight + gap) + rowHeight;
            }
            x += child.getMeasuredWidth() + gap;
        }
        if (showStateListener != null) {
            // Called on every measure pass, so the listener may hear the same state many times.
            showStateListener.onShowState(allShown);
        }
        // The width is the spec's size as given, and the height covers only the shown rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Repeats onMeasure's wrapping rule on the laid-out width, so chips land on the rows
            // that decided whether they are visible.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += child.getMeasuredHeight() + gap;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
        }
    }
}
