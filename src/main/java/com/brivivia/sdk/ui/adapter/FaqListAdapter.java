/*
 * Binds FaqInfo rows for both the FAQ page and the rebate guide, reusing the service-text row
 * layout. The question goes into that layout's title view and the answer into its content view.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * The frequently asked questions, each with its answer.
 */
public class FaqListAdapter extends BaseRecyclerAdapter<FaqInfo, FaqListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false attaches the row to parent only for its layout parameters, because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_service_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FaqInfo info = getItem(position);
        holder.questionText.setText(info.getQuestion());
        holder.answerText.setText(info.getAnswer());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionText;
        public final TextView answerText;

        public ViewHolder(View itemView) {
            super(itemView);
            // ServiceMsgAdapter shares this layout and makes its tv_time visible; this adapter
            // never touches tv_time, so it stays as the layout sets it.
            questionText = itemView.findViewById(R.id.tv_title);
            answerText = itemView.findViewById(R.id.tv_content);
        }
    }
}
