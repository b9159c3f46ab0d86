package com.brivivia.android.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A list of record rows (RecordLineHolder); subclasses bind each item's title, line and value.
 */
public abstract class RecordLineAdapter<T> extends BaseRecyclerAdapter<T, RecordLineHolder> {

    @NonNull
    @Override
    public RecordLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordLineHolder(parent);
    }
}
