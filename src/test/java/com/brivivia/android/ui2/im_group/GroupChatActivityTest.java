/*
 * Exercises sending through the chat view's own input box and send button in group g1001. A
 * real-name-verified user's message is added after one message imported from Lin, clears the input
 * and makes the red point visible. A user without real-name status is sent to verification, and no
 * message is added.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupChatActivityTest extends ImTest {

    /**
     * Opens g1001, the group the seed puts Lin in, the same way the group list opens it, and hands
     * back its chat view.
     */
    private ChatView openChat() throws Exception {
        return openChat("g1001", "Sky Saga 玩家群").fragment.chatView;
    }

    /**
     * Sets the text and clicks send, the way a user would, so the screen's own send checks run.
     */
    private void send(ChatView chat, String text) {
        chat.getInputLayout().getInputText().setText(text);
        chat.getInputLayout().getSendButton().performClick();
    }

    @Test
    public void aMessageSentInAGroupShowsInItsChat() throws Exception {
        login("1", 1);
        // One imported message from Lin a day earlier gives the chat a known first row, so the
        // user's message is expected at index 1.
        say("g1001", "7", "有人吗", at(1, 9));
        ChatView chat = openChat();
        waitUntil(() -> chat.getMessageLayout().getMessages().size() == 1);

        send(chat, "大家好");
        waitUntil(() -> chat.getMessageLayout().getMessages().size() == 2);
        assertEquals("Player 1: 大家好", rowText(chat.getMessageLayout(), 1));
        assertEquals("", chat.getInputLayout().getInputText().getText().toString());
        // The red point is looked up from the chat's root view, and the test waits for it because
        // it can turn visible after the send completes.
        View redPoint = chat.getRootView().findViewById(R.id.view_red_point);
        waitUntil(() -> redPoint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aUserWithoutRealNameIsSentToVerifyAndNothingIsSent() throws Exception {
        // Passing 0 as the real-name flag leaves the user unverified, so sending must stop before
        // any message is added.
        login("1", 0);
        ChatView chat = openChat();

        send(chat, "大家好");
        waitUntil(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(startedScreenName().endsWith("RealNameAuthActivity"));
        assertEquals(0, chat.getMessageLayout().getMessages().size());
    }
}
