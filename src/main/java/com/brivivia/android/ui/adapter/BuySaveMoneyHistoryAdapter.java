package com.brivivia.android.ui.adapter;


import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.BuySaveMoneyInfo;

/**
 * The money-saving cards the user bought: the card, when, and what was paid.
 */
public class BuySaveMoneyHistoryAdapter extends RecordLineAdapter<BuySaveMoneyInfo> {

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BuySaveMoneyInfo info = getItem(position);
        holder.bind(info.getCardName(), info.getPayTime(), info.getPrice());
    }
}
