/*
 * Lists strategies, one app_item_strategy row each. onBindViewHolder takes the StrategyInfo at the
 * position and writes three texts: the title, a line joining the game name and the writer's
 * nickname, and the praise count.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Strategies: title, game and writer, and how many praised it.
 */
public class StrategyListAdapter extends BaseRecyclerAdapter<StrategyInfo, StrategyListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and attached later by RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_strategy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StrategyInfo strategy = getItem(position);
        holder.titleText.setText(strategy.getTitle());
        // Game name and nickname are joined by two spaces; with no user info the nickname part is
        // empty, e.g. "GameA  " with trailing spaces.
        holder.infoText.setText(strategy.getAppName() + "  " + (strategy.getUserInfo() == null ? "" : strategy.getUserInfo().getNickName()));
        // The count is put after "赞 ", e.g. 12 gives "赞 12".
        holder.praiseText.setText("赞 " + strategy.getPraiseNum());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView infoText;
        public final TextView praiseText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            infoText = itemView.findViewById(R.id.tv_info);
            praiseText = itemView.findViewById(R.id.tv_praise_num);
        }
    }
}
