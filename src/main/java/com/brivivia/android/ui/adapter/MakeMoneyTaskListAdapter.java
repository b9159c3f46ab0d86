/*
 * Binds each task row through bindTask and sends button taps, with the row's current position and
 * its task, to the presenter given at construction. The button's word and its enabled state both
 * come from the task's status.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import presenter.MakeMoneyTaskPresenter;

/**
 * Tasks for points: each one's title, description, points and a button by its status (to do,
 * claim, claimed) that the presenter handles.
 */
public class MakeMoneyTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, MakeMoneyTaskListAdapter.Holder> {

    /**
     * Looks up the row's four views once, at creation.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView score;
        public final Button button;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            score = itemView.findViewById(R.id.tv_score);
            button = itemView.findViewById(R.id.btn_task);
        }
    }

    /**
     * Indexed by status: 0 to do, 1 claim, 2 claimed.
     */
    static final String[] BUTTON_TEXTS = {"去完成", "领取", "已领取"};

    private final MakeMoneyTaskPresenter presenter;

    public MakeMoneyTaskListAdapter(MakeMoneyTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_make_money_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo task = getItem(position);
        bindTask(holder, task);
        // The task is the one bound here; the position is read at tap time and so follows moved
        // rows.
        holder.button.setOnClickListener(v -> presenter.onTaskButtonClick(holder.getBindingAdapterPosition(), task));
    }

    /** A task's texts and its button's word by status. */
    static void bindTask(Holder holder, MakeMoneyTaskInfo task) {
        holder.title.setText(task.getTitle());
        holder.desc.setText(task.getDesc());
        // A score of 10 shows "+10积分".
        holder.score.setText("+" + task.getScore() + "积分");
        // Status is clamped to 0..2 before indexing, so -1 shows "去完成" and 5 shows "已领取".
        holder.button.setText(BUTTON_TEXTS[Math.max(0, Math.min(2, task.getStatus()))]);
        // Only status 2 disables the button; every other status leaves it tappable.
        holder.button.setEnabled(task.getStatus() != 2);
    }
}
