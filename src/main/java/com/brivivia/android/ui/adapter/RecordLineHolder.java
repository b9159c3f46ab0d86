/*
 * Holds one app_item_record_line row with three text views, and fills all of them in a single bind
 * call. The holder inflates its own layout from the parent it is given, so adapters create it with
 * just the parent.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * A record's row (purchases, points, trial tasks): a title, a line under it and a value.
 */
public class RecordLineHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView desc;
    public final TextView value;

    /**
     * Inflating against the parent's context with attachToRoot false gives the row its layout
     * params and leaves adding it to RecyclerView.
     */
    public RecordLineHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_record_line, parent, false));
        View v = itemView;
        title = v.findViewById(R.id.tv_title);
        desc = v.findViewById(R.id.tv_desc);
        value = v.findViewById(R.id.tv_value);
    }

    /**
     * All three texts are set on each call, so a recycled row never keeps an old title, line or
     * value.
     */
    public void bind(String titleText, String descText, String valueText) {
        title.setText(titleText);
        desc.setText(descText);
        value.setText(valueText);
    }
}
