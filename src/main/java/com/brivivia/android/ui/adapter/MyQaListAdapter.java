/*
 * Binds each question row: its content, its answer count and, for type 2, its answer. The static
 * bindUserInfo and UserInfoHoler fill an avatar-and-name row in any view that has those ids,
 * without going through this adapter.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

/**
 * The user's questions (type 1) or answered questions with the answer (type 2). Its user row
 * (avatar and name) is shared with the Q&A pages.
 */
public class MyQaListAdapter extends BaseRecyclerAdapter<QaInfo, MyQaListAdapter.ViewHolder> {

    /**
     * 2 shows the answer line; any other value hides it.
     */
    public final int type;

    public MyQaListAdapter(int type) {
        this.type = type;
    }

    /** A user row: iv_user_head and tv_username. */
    public static class UserInfoHoler {
        /**
         * A plain holder, not a RecyclerView one: it only keeps the two views found in the given
         * view.
         */
        public final ImageView headView;
        public final TextView nameView;

        public UserInfoHoler(View view) {
            headView = view.findViewById(R.id.iv_user_head);
            nameView = view.findViewById(R.id.tv_username);
        }
    }

    public static void bindUserInfo(UserInfo userInfo, UserInfoHoler holder) {
        // A null user changes nothing, so the row keeps what it showed before.
        if (userInfo == null) {
            return;
        }
        holder.nameView.setText(userInfo.getNickName());
        // Glide shows the default icon until the avatar loads.
        Glide.with(holder.headView).load(userInfo.getUserHeadUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.headView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_my_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QaInfo qa = getItem(position);
        holder.askText.setText(qa.getContent());
        // Visibility is set on every bind, so recycled rows follow this adapter's type.
        holder.answerText.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.answerText.setText(qa.getAnswer());
        // Three answers show "3个回答".
        holder.countText.setText(qa.getAnswerCount() + "个回答");
    }

    /**
     * Finds the question, answer and count views once per row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView askText;
        public final TextView answerText;
        public final TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            askText = itemView.findViewById(R.id.tv_ask);
            answerText = itemView.findViewById(R.id.tv_answer);
            countText = itemView.findViewById(R.id.tv_answer_count);
        }
    }
}
