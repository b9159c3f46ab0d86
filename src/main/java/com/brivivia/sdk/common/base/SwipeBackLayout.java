package com.brivivia.sdk.common.base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's views and closes the screen when the user drags from its left edge to the
 * right past a third of its width. A drag that starts on the view set by setRecyclerView (a
 * sideways list) stays that view's own.
 */
public class SwipeBackLayout extends FrameLayout {

    private final Activity activity;
    private View ownSwipesView;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** A view whose sideways drags are its own. */
    public void setRecyclerView(View view) {
        ownSwipesView = view;
    }

    private boolean startsOnOwnView(MotionEvent ev) {
        if (ownSwipesView == null || !ownSwipesView.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        ownSwipesView.getGlobalVisibleRect(rect);
        return rect.contains((int) (ev.getRawX() - ev.getX() + downX), (int) (ev.getRawY() - ev.getY() + downY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float edge = 24 * getResources().getDisplayMetrics().density;
                float dx = ev.getX() - downX;
                if (downX < edge && dx > edge && dx > 2 * Math.abs(ev.getY() - downY) && !startsOnOwnView(ev)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = false;
            if (ev.getX() - downX > getWidth() / 3f) {
                activity.finish();
            }
        }
        return dragging || super.onTouchEvent(ev);
    }
}
