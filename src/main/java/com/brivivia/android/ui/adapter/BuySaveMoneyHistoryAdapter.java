package com.brivivia.android.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The money-saving cards the user bought: the card, when, and what was paid.
 */
public class BuySaveMoneyHistoryAdapter extends BaseRecyclerAdapter<BuySaveMoneyInfo, RecordLineHolder> {

    @NonNull
    @Override
    public RecordLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordLineHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BuySaveMoneyInfo info = getItem(position);
        holder.bind(info.getCardName(), info.getPayTime(), info.getPrice());
    }
}
