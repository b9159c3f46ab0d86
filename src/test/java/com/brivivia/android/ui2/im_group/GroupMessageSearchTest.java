/*
 * Covers two ways into a group's message search. Searching by member lists the group's members,
 * and picking one lists that member's messages newest first. Searching by day picks a date in the
 * platform date picker and reopens the chat aimed at that day's earliest message. Messages are
 * imported with back-dated times from at, so each expected order follows from those times.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import chatjump.ChatJumpParam;

public class GroupMessageSearchTest extends ImTest {

    @Test
    public void searchingByASenderFindsTheirMessages() throws Exception {
        login("1", 1);
        // Two messages are from Lin (7) and one is from the user (1), so only Lin's two should
        // come back from the sender search.
        say("g1001", "7", "早上好", at(2, 8));
        say("g1001", "1", "早", at(2, 9));
        say("g1001", "7", "晚上开黑", at(1, 20));
        openMsgSearch("g1001", "Sky Saga 玩家群").binding.btnSearchMember.performClick();
        GroupUserListActivity members = startedScreen(GroupUserListActivity.class);
        // The member list has two rows, the logged-in user and Lin, with Lin at position 1.
        waitUntil(() -> members.adapter.getItemCount() == 2);
        assertEquals("Lin", rowText(members.binding.recyclerView, 1));

        members.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        SearchGroupUserMsgListActivity search = startedScreen(SearchGroupUserMsgListActivity.class);
        waitUntil(() -> search.adapter.getItemCount() == 2);
        List<IMMessageInfo> found = search.adapter.getDataList();
        // Newest first: at(1, 20) is later than at(2, 8), so 晚上开黑 comes before 早上好.
        assertEquals("晚上开黑", found.get(0).getTextMsgContent());
        assertEquals("早上好", found.get(1).getTextMsgContent());
        assertEquals("Lin", rowText(search.binding.recyclerView, 0));
    }

    @Test
    public void searchingByADayOpensTheChatAtThatDaysFirstMessage() throws Exception {
        login("1", 1);
        // Yesterday holds two messages, at 7 and at 22 o'clock, so the 7 o'clock one is the
        // target, and the message from two days ago must be passed over.
        say("g1001", "7", "前天", at(2, 8));
        say("g1001", "7", "昨天一早", at(1, 7));
        say("g1001", "1", "昨天晚上", at(1, 22));
        GroupMsgSearchActivity activity = openMsgSearch("g1001", "Sky Saga 玩家群");

        activity.binding.btnDate.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Steps back one calendar day to match at(1, ...), and Calendar rolls the month and year
        // when today is the 1st.
        day.add(Calendar.DAY_OF_MONTH, -1);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming a date finishes the search screen and starts the chat, so the test waits for
        // finishing before reading the started Intent.
        waitUntil(activity::isFinishing);
        GroupChatActivity chat = startedScreen(GroupChatActivity.class);
        ChatJumpParam param = (ChatJumpParam) chat.getIntent().getSerializableExtra("INTENT_CHAT_JUMP_PARAM");
        assertEquals("g1001", param.getGroupId());
        assertEquals("昨天一早", param.getTargetMessage().getText());
    }
}
