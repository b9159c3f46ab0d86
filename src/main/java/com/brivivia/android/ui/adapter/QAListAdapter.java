/*
 * Lists a game's questions, one app_item_qa row each, showing the question text, the asker's
 * nickname and an answer count. The Activity given to the constructor is the context every row is
 * inflated with. onBindViewHolder reads the QaInfo at the position and writes three texts, with
 * fallbacks for a missing asker and for no answers.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A game's questions: the question, its asker and how many answered it.
 */
public class QAListAdapter extends BaseRecyclerAdapter<QaInfo, QAListAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater, so rows take this Activity's theme rather than the
     * parent's context.
     */
    public final Activity activity;

    public QAListAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.app_item_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaInfo qa = getItem(position);
        holder.askText.setText(qa.getContent());
        // A null user info gives an empty name instead of leaving the recycled row's old name in
        // place.
        holder.nameText.setText(qa.getUserInfo() == null ? "" : qa.getUserInfo().getNickName());
        // Any count above zero is shown as a number, e.g. 3 gives "3个回答"; zero or less shows
        // "等你来答" instead.
        holder.countText.setText(qa.getAnswerCount() > 0 ? qa.getAnswerCount() + "个回答" : "等你来答");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView askText;
        public final TextView nameText;
        public final TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            askText = itemView.findViewById(R.id.tv_ask);
            nameText = itemView.findViewById(R.id.tv_username);
            countText = itemView.findViewById(R.id.tv_answer_count);
        }
    }
}
