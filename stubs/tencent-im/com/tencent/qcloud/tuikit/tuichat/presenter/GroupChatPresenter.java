/*
 * Loads the group's latest 100 messages into the chat view, reloads on any conversation change
 * while a view is set and after each successful send, and shows errors as toasts.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent chat UI kit (no registry serves it): loads a group's messages into its
 * chat view, again whenever the group changes, and sends the user's messages.
 */
public class GroupChatPresenter {

    public static final int PAGE_COUNT = 100;

    private GroupInfo groupInfo;
    private ChatView chatView;
    private final V2TIMConversationListener listener = list -> loadMessages();

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /** The view the messages go to; null stops listening. */
    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
        if (chatView == null) {
            V2TIMManager.getInstance().removeConversationListener(listener);
        } else {
            V2TIMManager.getInstance().addConversationListener(listener);
        }
    }

    public void loadMessages() {
        if (groupInfo == null) {
            return;
        }
        V2TIMManager.getInstance().getGroupHistoryMessageList(groupInfo.getId(), PAGE_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        List<TUIMessageBean> beans = new ArrayList<>();
                        // Walks the fetched list backwards, so the view gets the messages in the
                        // reverse of the SDK's order.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            TUIMessageBean bean = new TUIMessageBean();
                            bean.setV2TIMMessage(list.get(i));
                            beans.add(bean);
                        }
                        if (chatView != null) {
                            chatView.showMessages(beans);
                            V2TIMManager.getInstance().markGroupMessageAsRead(groupInfo.getId(), null);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toast(desc);
                    }
                });
    }

    public void sendMessage(TUIMessageBean message) {
        V2TIMManager.getInstance().sendMessage(message.getV2TIMMessage(), groupInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        loadMessages();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        toast(desc);
                    }
                });
    }

    public void sendMessages(List<TUIMessageBean> messages) {
        for (TUIMessageBean message : messages) {
            sendMessage(message);
        }
    }

    private void toast(String text) {
        if (chatView != null) {
            Toast.makeText(chatView.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
