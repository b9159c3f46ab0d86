package com.brivivia.android.ui.adapter;


import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.TrialTaskListInfo;

import java.util.List;
import java.util.Locale;

/**
 * The user's game-trial tasks: the game, the task and the time left (or "已结束"). A bind with
 * the payload "updateView" only redraws the time left.
 */
public class MyTrialTaskListAdapter extends RecordLineAdapter<TrialTaskListInfo> {

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TrialTaskListInfo info = getItem(position);
        holder.bind(info.getAppName(), info.getTitle(), timeLeft(info));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.contains("updateView")) {
            holder.value.setText(timeLeft(getItem(position)));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public static String timeLeft(TrialTaskListInfo info) {
        long s = info.getRemainTime();
        return s <= 0 ? "已结束" : String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
