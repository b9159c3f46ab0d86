package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * New games on their launch page: each row counts down to the launch, and the rows' lines scroll
 * sideways while the page is in front (startScroll / stopScroll).
 */
public class NewUiGameListAdapter extends NewGameListAdapter {

    private final RecyclerView recyclerView;

    public NewUiGameListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setStyle(TYPE_NEW_GAME);
    }

    public void startScroll() {
        setTextScrolling(recyclerView, true);
    }

    public void stopScroll() {
        setTextScrolling(recyclerView, false);
    }
}
