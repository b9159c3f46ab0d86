/*
 * Keeps one dot per item of an attached RecyclerView and marks the first visible item. update
 * reads the list's adapter and casts its layout manager to LinearLayoutManager. So setRecyclerView
 * needs a list that already has both, or it throws. Dots are recounted and recoloured on every
 * scroll event and on every whole-set data change.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * A dot per item of a sideways list, the first one on screen marked.
 */
public class RecyclerPageIndicator extends LinearLayout {

    private RecyclerView recyclerView;

    public RecyclerPageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        // This fires on each scroll step, so the marked dot follows a swipe as it moves.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        // Only onChanged is overridden. notifyItemInserted or notifyItemRemoved leave the dot
        // count unchanged until the next scroll, while notifyDataSetChanged updates it at once.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }
        });
        // This first call draws the dots before any scroll or data change happens.
        update();
    }

    private void update() {
        int count = recyclerView.getAdapter().getItemCount();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and max clamps that to
        // 0. So with items present but not yet shown, the first dot is marked.
        int current = Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // This gives 6 dp in pixels: a density of 3 makes 18 px dots with 9 px margins on each
        // side.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        // Dots are added or removed only at the end to match the item count. For example, going
        // from 5 items to 3 removes the last two dots and keeps the first three.
        while (getChildCount() < count) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            // Every dot is recoloured on each update, so the dot marked before loses its colour
            // when the current position changes.
            getChildAt(i).setBackgroundResource(i == current ? R.color.ppx_text_title : R.color.ppx_view_line);
        }
    }
}
