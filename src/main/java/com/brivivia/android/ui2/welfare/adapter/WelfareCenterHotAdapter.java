/*
 * Shows the hot welfare entries as rows from app_item_welfare_center. All binding is handed to
 * WelfareItemBinder.bind. The chosen-entries and time-limited adapters extend this class, so they
 * share its layout, holder and binding.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import binder.WelfareItemBinder;

/**
 * The hot welfare entries after the three cards: a row each with picture, title and description.
 */
public class WelfareCenterHotAdapter extends BaseRecyclerAdapter<WelfareCenterItem, WelfareCenterHotAdapter.Holder> {

    /**
     * Caches the icon and the two text views of a row, which the binder fills.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The whole row view is passed as well as its parts, so the binder can act on the row and
        // not only on the icon and texts.
        WelfareItemBinder.bind(getItem(position), holder.itemView, holder.icon, holder.title, holder.desc);
    }
}
