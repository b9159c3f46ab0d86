package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.List;

import chat.LoadingHelper;

/**
 * Stand-in for the app's fork of the Tencent chat UI kit (no registry serves it): a chat's
 * message list above its input box. Its message menu copies a text or reports the message
 * (the fork's business hook).
 */
public class ChatView extends LinearLayout {

    /** The fork's hook: a message the user reports. */
    public interface SomeBusinessApiListener {
        void ComplaintMessage(IMMessageInfo info);
    }

    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private GroupChatPresenter presenter;
    private ChatInfo chatInfo;
    private SomeBusinessApiListener businessApiListener;
    private boolean located;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageLayout = new MessageRecyclerView(context);
        inputLayout = new InputView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // No item listener is set here, so a long press opens this menu only if the caller's
        // listener calls showItemPopMenu, unlike the kit's chat view, which wires the long press
        // to that menu itself.
        messageLayout.getPopActions().add(action("复制", (i, data) -> copy((TUIMessageBean) data)));
        messageLayout.getPopActions().add(action("投诉", (i, data) -> {
            if (businessApiListener != null) {
                businessApiListener.ComplaintMessage(LoadingHelper.toMessageInfo(((TUIMessageBean) data).getV2TIMMessage()));
            }
        }));
    }

    private static PopMenuAction action(String name, PopMenuAction.OnClickListener listener) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener(listener);
        return action;
    }

    private void copy(TUIMessageBean bean) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("message", bean.getExtra()));
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setChatView(this);
    }

    /** Shows the chat's messages, at its locate message if it has one. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.loadMessages();
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setSomeBusinessApiListener(SomeBusinessApiListener listener) {
        this.businessApiListener = listener;
    }

    /**
     * The retry flag is ignored and the message always goes to the presenter as a new send, unlike
     * the kit, which hands the flag on so that a failed message is resent.
     */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        presenter.sendMessage(message);
    }

    public void sendReplyMessage(TUIMessageBean message, boolean retry) {
        presenter.sendMessage(message);
    }

    /** The presenter's messages, oldest first. */
    public void showMessages(List<TUIMessageBean> list) {
        messageLayout.setMessages(list);
        V2TIMMessage locate = chatInfo == null ? null : chatInfo.getLocateMessage();
        if (locate != null && !located) {
            located = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getV2TIMMessage().getMsgID().equals(locate.getMsgID())) {
                    messageLayout.setSelectedPosition(i);
                    messageLayout.scrollToPosition(i);
                    return;
                }
            }
        }
        scrollToEnd();
    }

    public void scrollToEnd() {
        if (messageLayout.getAdapter() != null && messageLayout.getAdapter().getItemCount() > 0) {
            messageLayout.scrollToPosition(messageLayout.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.setChatView(null);
        }
    }
}
