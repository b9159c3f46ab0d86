/*
 * Inflates one row for every QaInfo and shows the question text and its answer count. A question
 * with no answers shows an invitation to answer instead of a count.
 */
package com.brivivia.android.ui.adapter;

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
 * A game's questions on its page: the question and how many answers it has.
 */
public class GameDetailQuestionAdapter extends BaseRecyclerAdapter<QaInfo, GameDetailQuestionAdapter.Holder> {

    /**
     * Package-private constructor; only onCreateViewHolder here makes holders.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView questionText;
        public final TextView answerCountText;

        Holder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            answerCountText = itemView.findViewById(R.id.tv_answer_count);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaInfo qa = getItem(position);
        holder.questionText.setText(qa.getContent());
        // 3 answers read "3个回答", while 0 or a negative count reads "等你来答".
        holder.answerCountText.setText(qa.getAnswerCount() > 0 ? qa.getAnswerCount() + "个回答" : "等你来答");
    }
}
