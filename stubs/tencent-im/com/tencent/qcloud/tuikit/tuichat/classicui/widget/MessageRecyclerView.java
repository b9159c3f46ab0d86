package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent chat UI kit (no registry serves it): the chat's message list, one line a message. */
public class MessageRecyclerView extends RecyclerView {

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final List<PopMenuAction> popActions = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** The entries of a message's long-press menu. */
    public List<PopMenuAction> getPopActions() {
        return popActions;
    }

    /** Shows the long-press menu of the message at position. */
    public void showItemPopMenu(int position, TUIMessageBean messageInfo, View view) {
        String[] names = new String[popActions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = popActions.get(i).getActionName();
        }
        // The menu is a plain dialog list, unlike the kit, which shows its own popup menu beside
        // the pressed message.
        new AlertDialog.Builder(getContext())
                .setItems(names, (d, which) -> popActions.get(which).getActionClickListener().onActionClick(position, messageInfo))
                .show();
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView line = new TextView(parent.getContext());
            line.setPadding(16, 8, 16, 8);
            return new ViewHolder(line) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each message is bound as one plain text line whatever its type, unlike the kit,
            // which draws text, image and video messages in their own views with avatars and
            // bubbles.
            TUIMessageBean bean = messages.get(position);
            ((TextView) holder.itemView).setText(bean.getV2TIMMessage().getNickName() + ": " + bean.getExtra());
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, holder.getBindingAdapterPosition(), bean);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getBindingAdapterPosition(), bean);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
