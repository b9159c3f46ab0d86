/*
 * Lists the return event's tasks in the same rows as the make-money task list.
 * MakeMoneyTaskListAdapter.bindTask fills each row, and this adapter then points the row's button
 * at the UserReturnTaskPresenter, which gets the row's position and task.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import v1.UserReturnTaskPresenter;

/**
 * The return event's tasks, rows like the other task lists; the button claims a done task.
 */
public class UserReturnTaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, MakeMoneyTaskListAdapter.Holder> {

    /**
     * Receives every button tap from the rows.
     */
    private final UserReturnTaskPresenter presenter;

    public UserReturnTaskListAdapter(UserReturnTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public MakeMoneyTaskListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same holder and app_item_make_money_task layout as MakeMoneyTaskListAdapter, so bindTask
        // can fill it.
        return new MakeMoneyTaskListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_make_money_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMoneyTaskListAdapter.Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo task = getItem(position);
        // Text and button state come from the shared binder.
        MakeMoneyTaskListAdapter.bindTask(holder, task);
        // Set after bindTask, so this listener replaces any the binder set; the position is read
        // at tap time and the task is the one bound here.
        holder.button.setOnClickListener(v -> presenter.onTaskButtonClick(holder.getBindingAdapterPosition(), task));
    }
}
