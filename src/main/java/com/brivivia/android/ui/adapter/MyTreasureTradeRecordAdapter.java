/*
 * Fills each record line with the treasure's title, "第N期" from its issue id, and its state word.
 * The state becomes a link to onShowResult only for drawn records, those with status 2 or 3.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/**
 * The user's treasure draws: the treasure, its round and its state; a drawn one's state is a
 * link to its result.
 */
public class MyTreasureTradeRecordAdapter extends RecordLineAdapter<SeizeTreasureBaseInfo> {

    public interface OnResultClickListener {
        void onShowResult(SeizeTreasureBaseInfo info);
    }

    public static final String[] STATES = {"", "进行中", "已中奖", "未中奖"};

    private final OnResultClickListener listener;

    public MyTreasureTradeRecordAdapter(OnResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SeizeTreasureBaseInfo info = getItem(position);
        int status = info.getStatus();
        // Statuses outside 0..3 show an empty state, as does 0.
        holder.bind(info.getTitle(), "第" + info.getIssueId() + "期", status >= 0 && status < STATES.length ? STATES[status] : "");
        boolean drawn = status == 2 || status == 3;
        holder.value.setOnClickListener(drawn ? v -> listener.onShowResult(info) : null);
        // Set explicitly because clearing the listener with null leaves the view clickable from an
        // earlier bind.
        holder.value.setClickable(drawn);
    }
}
