/*
 * Shows the user's conversations as text rows, each with its title, pinned and muted marks and
 * last message, and refills them whenever the IM reports a change, from view creation until
 * onDestroyView. A long press lets initPopMenuAction and the add*PopMenuAction hooks fill
 * mConversationPopActions, then lists those actions in a dialog ordered by weight.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's fork of the Tencent chat UI kit (no registry serves it): the user's group
 * conversations, pinned ones first, each row telling whether it is pinned or muted; it follows
 * the IM. A long press shows the menu that initPopMenuAction and the add*PopMenuAction hooks build.
 */
public class TUIConversationFragment extends Fragment {

    /** The list and what it holds. */
    public static class ConversationLayout extends FrameLayout {
        private final RecyclerView conversationList;
        final List<ConversationInfo> conversations = new ArrayList<>();

        public ConversationLayout(Context context) {
            super(context);
            conversationList = new RecyclerView(context);
            conversationList.setLayoutManager(new LinearLayoutManager(context));
            addView(conversationList);
        }

        public RecyclerView getConversationList() {
            return conversationList;
        }

        public List<ConversationInfo> getConversations() {
            return conversations;
        }
    }

    public ConversationLayout mConversationLayout;
    public final List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private final V2TIMConversationListener listener = list -> show(list);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConversationLayout = new ConversationLayout(inflater.getContext());
        mConversationLayout.getConversationList().setAdapter(new Adapter());
        V2TIMManager.getInstance().addConversationListener(listener);
        V2TIMManager.getInstance().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                show(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return mConversationLayout;
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getInstance().removeConversationListener(listener);
        mConversationLayout = null;
        super.onDestroyView();
    }

    private void show(List<V2TIMConversation> list) {
        if (mConversationLayout == null) {
            return;
        }
        mConversationLayout.conversations.clear();
        for (V2TIMConversation c : list) {
            mConversationLayout.conversations.add(new ConversationInfo(c));
        }
        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
    }

    /** Takes a group's conversation off the list (the user left it, or it is gone). */
    public void deleteGroupConversion(String groupId) {
        if (mConversationLayout == null) {
            return;
        }
        // Removes every row whose group id matches, not just the first.
        mConversationLayout.conversations.removeIf(info -> info.getId().equals(groupId));
        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
    }

    /** Fills mConversationPopActions for a long-pressed conversation. */
    public void initPopMenuAction(ConversationInfo info) {
        mConversationPopActions.clear();
    }

    public void addMarkUnreadPopMenuAction(boolean isMarkRead) {
    }

    public void addDeletePopMenuAction() {
    }

    public void onItemClick(View view, int position, ConversationInfo info) {
    }

    public void onItemLongClick(View view, ConversationInfo info) {
        initPopMenuAction(info);
        addMarkUnreadPopMenuAction(false);
        addDeletePopMenuAction();
        List<PopMenuAction> actions = new ArrayList<>(mConversationPopActions);
        // Sorts higher weights first; for example, actions weighted 1 and 5 list the weight-5
        // action at the top of the dialog.
        actions.sort((a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        String[] names = new String[actions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = actions.get(i).getActionName();
        }
        // This is the row's index in the list held now, or -1 if the row is no longer there.
        int position = mConversationLayout.conversations.indexOf(info);
        new AlertDialog.Builder(view.getContext())
                .setItems(names, (d, which) -> actions.get(which).getActionClickListener().onActionClick(position, info))
                .show();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationInfo info = mConversationLayout.conversations.get(position);
            V2TIMConversation c = info.getConversation();
            StringBuilder text = new StringBuilder(info.getTitle());
            if (info.isTop()) {
                text.append("  [置顶]");
            }
            if (c.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
                text.append("  [免打扰]");
            }
            if (c.getLastMessage() != null) {
                text.append("\n").append(c.getLastMessage().getNickName()).append(": ")
                        .append(c.getLastMessage().getText() != null ? c.getLastMessage().getText() : "[图片/视频]");
            }
            ((TextView) holder.itemView).setText(text);
            holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getBindingAdapterPosition(), info));
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClick(v, info);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows once onDestroyView has cleared the layout.
            return mConversationLayout == null ? 0 : mConversationLayout.conversations.size();
        }
    }
}
