/*
 * Renders chat messages as single-line text rows, each exactly 40dp high, built in code without a
 * layout file. The fixed row height matters because a polling list scrolls by whole rows, so the
 * row height and the scroll step must agree.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import p3.ChatMessage;

/**
 * The recent messages of a game's group chat, one 40dp line each, for its card to roll.
 */
public class GroupChatAutoPollAdapter extends BaseRecyclerAdapter<ChatMessage, GroupChatAutoPollAdapter.Holder> {

    /**
     * Wraps the row's TextView, which is both the holder's root view and its only child.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setSingleLine(true);
        text.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Row height converts 40dp to pixels with the screen density, so at density 3 each row is
        // 120px.
        text.setTextColor(parent.getResources().getColor(R.color.ppx_text_content));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * parent.getResources().getDisplayMetrics().density)));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatMessage message = getItem(position);
        // Shows nickname and content joined by a full-width colon, for example "Ann：hi".
        holder.text.setText(message.getNickname() + "：" + message.getContent());
    }
}
