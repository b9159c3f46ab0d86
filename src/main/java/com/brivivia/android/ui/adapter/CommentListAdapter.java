/*
 * Inflates one comment layout for every row and fills it from a CommentInfo. The fixed type
 * decides three things: whether the score shows, whether the time carries a floor number, and
 * whether the reply count shows. The user's name and head image fall back to empty text and the
 * default icon when the comment has no user.
 */
package com.brivivia.android.ui.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

/**
 * Comment rows: a game's ratings (with the score), the comment heading its replies, a
 * strategy's comments, or replies (by floor). contentId is what the rows belong to: the game,
 * the comment replied to or the strategy.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommentInfo, CommentListAdapter.ViewHolder> {

    /**
     * The four values type may take. Any other value behaves like a strategy comment: no score, no
     * floor, and the reply count shown.
     */
    public static final int TYPE_GAME_COMMENT = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_REPLY = 3;
    public static final int TYPE_STRATEGY = 4;

    public final int type;
    public final String contentId;

    /**
     * type and contentId are fixed for the adapter's life, so one adapter serves only one kind of
     * list.
     */
    public CommentListAdapter(int type, String contentId) {
        this.type = type;
        this.contentId = contentId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommentInfo comment = getItem(position);
        UserInfo user = comment.getUserInfo();
        holder.nameText.setText(user == null ? "" : user.getNickName());
        // Glide loads the head URL and shows the default icon until it arrives.
        if (user != null) {
            Glide.with(holder.headImage).load(user.getUserHeadUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.headImage);
        } else {
            // Clearing first cancels a load still pending from the row's earlier use, so a
            // recycled row cannot later show another user's head.
            Glide.with(holder.headImage).clear(holder.headImage);
            holder.headImage.setImageResource(R.drawable.app_img_default_icon);
        }
        // For example, a game comment with score 4 shows "4分", while a score of 0, or any reply,
        // hides the score. The text is set even when hidden.
        boolean rated = (type == TYPE_GAME_COMMENT || type == TYPE_COMMENT) && comment.getScore() > 0;
        holder.scoreText.setVisibility(rated ? View.VISIBLE : View.GONE);
        holder.scoreText.setText(comment.getScore() + "分");
        holder.contentText.setText(comment.getContent());
        // getTime() is treated as seconds, and multiplying by 1000 gives the milliseconds
        // DateFormat expects. A reply on floor 3 reads "3楼  " and then the date and time.
        holder.timeText.setText((type == TYPE_REPLY ? comment.getFloorNum() + "楼  " : "")
                + DateFormat.format("yyyy-MM-dd HH:mm", comment.getTime() * 1000));
        holder.praiseText.setText("赞 " + comment.getPraiseCount());
        // Replies hide their own reply count, because replies are not answered further in these
        // rows.
        holder.replyText.setVisibility(type == TYPE_REPLY ? View.GONE : View.VISIBLE);
        holder.replyText.setText("回复 " + comment.getReplyCount());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView headImage;
        public final TextView nameText;
        public final TextView scoreText;
        public final TextView contentText;
        public final TextView timeText;
        public final TextView praiseText;
        public final TextView replyText;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_user_head);
            nameText = itemView.findViewById(R.id.tv_username);
            scoreText = itemView.findViewById(R.id.tv_score);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            praiseText = itemView.findViewById(R.id.tv_praise_num);
            replyText = itemView.findViewById(R.id.tv_reply_num);
        }
    }
}
