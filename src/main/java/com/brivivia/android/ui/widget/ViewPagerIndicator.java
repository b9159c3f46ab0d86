/*
 * Builds a horizontal row of tab titles. The selected title gets its own size and colour, a small
 * bar is drawn under the titles and follows the pager as it scrolls, and a tap on a title is
 * reported with its position. Style setters only take effect at the next setTitles or selectIndex.
 * The pager drives the bar through onPageScrolled or updateOffset. setWillNotDraw(false) lets
 * onDraw run for this layout.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab titles over a pager: the selected one larger and in its own colour, a short bar under
 * the titles that follows the pager as it scrolls, and a tap on a title reported to the page.
 */
public class ViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }

    private int textDpSize = 14;
    private int textSelectDpSize = 16;
    private int colorTextNormal = 0xFF999999;
    private int colorTextSelected = 0xFF333333;
    private int selected;
    /**
     * These fields place the bar. selectIndex resets them to the chosen tab with offset 0, while
     * onPageScrolled moves them without changing the selection.
     */
    private int scrollPosition;
    private float scrollOffset;
    private OnIndicatorItemClickListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTextDpSize(int dp) {
        textDpSize = dp;
    }

    public void setTextSelectDpSize(int dp) {
        textSelectDpSize = dp;
    }

    public void setColorTextNormal(int color) {
        colorTextNormal = color;
    }

    public void setColorTextSelected(int color) {
        colorTextSelected = color;
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            // This converts 12dp to pixels for the left and right padding.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            title.setPadding(pad, 0, pad, 0);
            final int position = i;
            title.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The current selection is applied again so the new titles get the selected and normal
        // styles.
        selectIndex(selected);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void selectIndex(int index) {
        selected = index;
        scrollPosition = index;
        scrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            boolean on = i == index;
            // Sizes are applied in dip, not sp, so system font scaling does not change them.
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, on ? textSelectDpSize : textDpSize);
            title.setTextColor(on ? colorTextSelected : colorTextNormal);
        }
        invalidate();
    }

    /** The pager scrolled: the bar sits offset (0..1) of the way from tab position to the next. */
    public void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        invalidate();
    }

    /** As onPageScrolled, the offset given in pixels of the pager's width. */
    public void updateOffset(int position, int offsetPixels) {
        View parent = (View) getParent();
        // When the parent is missing or not yet measured, the screen width is used instead.
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // For example, 540 pixels on a 1080-pixel-wide parent gives an offset of 0.5.
        onPageScrolled(position, offsetPixels / (float) width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View from = getChildAt(scrollPosition);
        // With no tab at the scroll position, for example before setTitles, no bar is drawn.
        if (from == null) {
            return;
        }
        View to = getChildAt(scrollPosition + 1);
        float center = from.getLeft() + from.getWidth() / 2f;
        if (to != null) {
            // The bar centre is interpolated toward the next title. For example, centres 50 and
            // 150 with offset 0.4 give 50+100*0.4=90.
            center += (to.getLeft() + to.getWidth() / 2f - center) * scrollOffset;
        }
        float density = getResources().getDisplayMetrics().density;
        barPaint.setColor(colorTextSelected);
        // The bar is 16dp wide and 2dp tall, sitting 2dp above the bottom edge, in the selected
        // text colour.
        canvas.drawRect(center - 8 * density, getHeight() - 4 * density, center + 8 * density, getHeight() - 2 * density, barPaint);
    }
}
