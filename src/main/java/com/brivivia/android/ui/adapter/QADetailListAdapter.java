/*
 * Lists a question's answers: onCreateViewHolder inflates one app_item_answer row per holder, and
 * onBindViewHolder fills it from the AnswerInfo at that position. The writer block of each row is
 * found and filled through MyQaListAdapter's UserInfoHoler and bindUserInfo, so this list and that
 * one share the same writer code.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A question's answers, each under its writer.
 */
public class QADetailListAdapter extends BaseRecyclerAdapter<AnswerInfo, QADetailListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets its layout params; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AnswerInfo answer = getItem(position);
        // Filling of the writer's part is left to MyQaListAdapter.bindUserInfo, so a change there
        // changes this row too.
        MyQaListAdapter.bindUserInfo(answer.getUserInfo(), holder.userInfo);
        holder.contentText.setText(answer.getContent());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MyQaListAdapter.UserInfoHoler userInfo;
        public final TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);
            // UserInfoHoler looks up its own views inside the same item view, so app_item_answer
            // must hold the views it expects.
            userInfo = new MyQaListAdapter.UserInfoHoler(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
