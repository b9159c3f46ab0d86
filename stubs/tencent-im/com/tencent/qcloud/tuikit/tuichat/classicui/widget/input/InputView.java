/*
 * A text box beside a send button; tapping send trims the text, wraps it as a text message and
 * passes it to the handler unless the handler intercepts it, and only a sent message clears the
 * box.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.List;

/** Stand-in for the Tencent chat UI kit (no registry serves it): the chat's text box and send button. */
public class InputView extends LinearLayout {

    /** Where a message typed here goes. */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean messageBean);

        void sendMessages(List<TUIMessageBean> messageBeans);

        /** True stops the message from being sent. */
        boolean isInterceptSendMsg(TUIMessageBean messageBean);

        void scrollToEnd();
    }

    private final EditText inputText;
    private final Button sendButton;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        inputText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendButton);
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Mentions a member: "@name " goes into the text box. */
    public void addInputText(String name, String id) {
        inputText.append("@" + (TextUtils.isEmpty(name) ? id : name) + " ");
    }

    private void send() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        TUIMessageBean bean = new TextMessageBean();
        bean.setV2TIMMessage(V2TIMManager.getInstance().createTextMessage(text));
        if (messageHandler.isInterceptSendMsg(bean)) {
            return;
        }
        messageHandler.sendMessage(bean);
        inputText.setText("");
    }
}
