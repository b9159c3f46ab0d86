package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A header, a bar and a content below each other, where scrolling the content first scrolls the
 * header away until the bar sticks at the top, and scrolling back shows the header again once the
 * content is at its top. The content (third child) is as tall as the layout less the bar.
 */
public class StickyNavLayout extends LinearLayout {

    public interface OnStickyNavLayoutListener {
        void onStickyChanged(boolean isSticky);

        void onScrollYChanged(int y);
    }

    private OnStickyNavLayoutListener listener;
    private View nestedScrollingChild;
    private boolean hasSpecifyNestedScrollingChildView;
    private boolean disableScroll;
    private boolean sticky;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    /** The scrolling view inside the content whose scrolls move the header. */
    public void setSpecifyNestedScrollingChildView(View view) {
        this.nestedScrollingChild = view;
    }

    /** true: only the view given to setSpecifyNestedScrollingChildView moves the header. */
    public void setHasSpecifyNestedScrollingChildView(boolean has) {
        this.hasSpecifyNestedScrollingChildView = has;
    }

    public void setDisableScoll(boolean disable) {
        this.disableScroll = disable;
    }

    private int headerHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 3) {
            return;
        }
        int contentHeight = getMeasuredHeight() - getChildAt(1).getMeasuredHeight();
        View content = getChildAt(2);
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), headerHeight() + getChildAt(1).getMeasuredHeight() + content.getMeasuredHeight());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return !disableScroll && (axes & SCROLL_AXIS_VERTICAL) != 0
                && (!hasSpecifyNestedScrollingChildView || target == nestedScrollingChild);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        boolean hideHeader = dy > 0 && getScrollY() < headerHeight();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, headerHeight()));
        super.scrollTo(x, y);
        if (listener != null) {
            listener.onScrollYChanged(y);
            boolean nowSticky = headerHeight() > 0 && y == headerHeight();
            if (nowSticky != sticky) {
                sticky = nowSticky;
                listener.onStickyChanged(sticky);
            }
        }
    }
}
