/*
 * Logs in through ImTest, opens game 1001's page and waits until its group chat card shows a list
 * of two messages with the description text hidden. Tapping the card must start GroupChatActivity
 * with a ChatJumpParam extra naming group g1001 and its group name.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.ui2.im_group.GroupChatActivity;
import com.brivivia.android.ui2.im_group.ImTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import chatjump.ChatJumpParam;

public class GameDetailGroupChatTest extends ImTest {

    @Test
    public void theGroupCardRollsItsMessagesAndJoinsTheGroup() throws Exception {
        login("2", 1);
        GameDetailActivity page = GameDetailActivityTest.open("1001");
        AppFragmentGameDetailBinding b = page.detailFragment.binding;
        waitUntil(() -> b.groupChatRecycler.getVisibility() == View.VISIBLE);
        assertEquals(2, page.detailFragment.groupChatAdapter.getItemCount());
        assertEquals(View.GONE, b.groupChatMsgDescText.getVisibility());

        b.groupChatCard.performClick();
        // The chat screen is not started during the click itself, so the test peeks for a queued
        // Intent before building the screen from it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GroupChatActivity chat = startedScreen(GroupChatActivity.class);
        ChatJumpParam param = (ChatJumpParam) chat.getIntent().getSerializableExtra("INTENT_CHAT_JUMP_PARAM");
        assertEquals("g1001", param.getGroupId());
        assertEquals("Sky Saga 玩家群", param.getGroupName());
    }
}
