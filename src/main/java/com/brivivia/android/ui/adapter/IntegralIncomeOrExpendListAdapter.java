/*
 * Fills each ledger line with its title, its time and its signed point change.
 */
package com.brivivia.android.ui.adapter;

import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.IntegralInfo;

/**
 * The user's points ledger: what for, when, and the points (+ gained, - spent).
 */
public class IntegralIncomeOrExpendListAdapter extends RecordLineAdapter<IntegralInfo> {

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntegralInfo info = getItem(position);
        // The time is in seconds; times 1000 gives the milliseconds the formatter takes.
        String time = DateFormat.format("yyyy-MM-dd HH:mm", info.getTime() * 1000).toString();
        // Only positive scores get a plus, so 5 shows "+5", -3 keeps its own "-3", and 0 shows
        // "0".
        holder.bind(info.getTitle(), time, (info.getScore() > 0 ? "+" : "") + info.getScore());
    }
}
