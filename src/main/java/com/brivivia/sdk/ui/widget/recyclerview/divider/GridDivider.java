package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cells of a grid: horizontal pixels on the right, vertical at the bottom.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public GridDivider(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, horizontal, vertical);
    }
}
