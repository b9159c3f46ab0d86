/*
 * Inflates one message layout for every reply to the user's comments and writes three lines of
 * text from a CommentMsgInfo. The lines hold who replied and what they wrote, the user's own
 * comment, and the game name with the time.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Replies to the user's comments: who replied, the reply, the comment and its game.
 */
public class CommentMsgListAdapter extends BaseRecyclerAdapter<CommentMsgInfo, CommentMsgListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_comment_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommentMsgInfo msg = getItem(position);
        // Joined with a full-width colon, as in "name：reply text".
        holder.replyText.setText(msg.getReplyUser() + "：" + msg.getReply());
        holder.commentText.setText("我的评论：" + msg.getComment());
        // Two spaces separate the game name from the time, which is shown exactly as the server
        // sends it.
        holder.gameText.setText(msg.getAppName() + "  " + msg.getTime());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private, so only code in this package reads these views.
         */
        final TextView replyText;
        final TextView commentText;
        final TextView gameText;

        ViewHolder(View itemView) {
            super(itemView);
            replyText = itemView.findViewById(R.id.tv_reply);
            commentText = itemView.findViewById(R.id.tv_comment);
            gameText = itemView.findViewById(R.id.tv_game);
        }
    }
}
