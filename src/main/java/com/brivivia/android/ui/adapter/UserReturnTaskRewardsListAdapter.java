/*
 * Lists the return event's rewards in the make-money task row. Each row shows the reward title,
 * its points and a claim button whose text and enabled state come from the reward's status. Taps
 * go to UserReturnTaskPresenter.claimReward with the row's position and reward.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import v1.UserReturnTaskPresenter;

/**
 * The return event's rewards waiting for the user: each with its points and a button to claim.
 */
public class UserReturnTaskRewardsListAdapter extends BaseRecyclerAdapter<RewardsTaskInfo, MakeMoneyTaskListAdapter.Holder> {

    /**
     * Handles the claim taps from every row.
     */
    private final UserReturnTaskPresenter presenter;

    public UserReturnTaskRewardsListAdapter(UserReturnTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public MakeMoneyTaskListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the task row layout and holder; only title, score and button are used here.
        return new MakeMoneyTaskListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_make_money_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMoneyTaskListAdapter.Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        RewardsTaskInfo reward = getItem(position);
        holder.title.setText(reward.getTitle());
        // Points are shown with a plus sign, e.g. 50 gives "+50积分".
        holder.score.setText("+" + reward.getScore() + "积分");
        // Status 1 shows "已领取"; any other status shows "领取".
        holder.button.setText(reward.getStatus() == 1 ? "已领取" : "领取");
        // Disabled on status 1, so a claimed reward's button ignores taps even though a listener
        // is set below.
        holder.button.setEnabled(reward.getStatus() != 1);
        // Position is read when tapped; the reward object is the one bound now, so a changed list
        // needs a rebind to stay in step.
        holder.button.setOnClickListener(v -> presenter.claimReward(holder.getBindingAdapterPosition(), reward));
    }
}
